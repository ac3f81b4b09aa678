/*
 * Supplies the one OkHttpClient that all of the app's calls share, and registers
 * SuperdostavkaMessagingService for dagger-android injection. The client is a singleton, so the
 * talvonix.server property is read only once, when the client is first built. A test must set the
 * property before anything that needs the client is created, because later changes do not reach
 * that client.
 */
package com.talvonix.base.di;

import com.talvonix.base.data.service.SuperdostavkaMessagingService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@Module
public abstract class AppModule {

    /**
     * The system property talvonix.server (a base URL such as http://localhost:8080) sends every
     * request to that server instead: tests and the start point it at the stand-in in stubs/.
     */
    @Provides
    @Singleton
    static OkHttpClient provideHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String server = System.getProperty("talvonix.server");
        if (server != null) {
            HttpUrl target = HttpUrl.get(server);
            // Only the scheme, host and port are replaced; the path, query, method, headers and
            // body stay the same. A call to /mobile_api/v2/push_token therefore lands on that same
            // path at the configured server.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }
        return builder.build();
    }

    /**
     * Lets the service receive its fields from this graph through App's
     * DispatchingAndroidInjector.
     */
    @ContributesAndroidInjector
    abstract SuperdostavkaMessagingService messagingService();
}

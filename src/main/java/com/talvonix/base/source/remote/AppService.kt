/*
 * Builds backend requests against AppConfig's base URL and runs them synchronously inside Rx
 * sources. Each call therefore happens on the subscribing thread, and only when something
 * subscribes. sendPushToken posts the token as a form field.
 */
package com.talvonix.base.source.remote

import com.talvonix.base.AppConfig
import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The shop backend's API at AppConfig's base URL, on the shared OkHttpClient.
 */
@Singleton
class AppService @Inject constructor(private val httpClient: OkHttpClient) {

    fun sendPushToken(token: String): Completable = Completable.fromAction {
        val request = Request.Builder()
            .url("${AppConfig.getBaseUrl()}/mobile_api/v2/push_token")
            .post(FormBody.Builder().add("token", token).build())
            .build()
        // use closes the response. A non-2xx code, for example 500, becomes an IOException, which
        // reaches the subscriber's error path just as network failures thrown by execute do.
        httpClient.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("push token not accepted: ${it.code}")
        }
    }
}

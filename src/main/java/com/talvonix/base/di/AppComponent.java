/*
 * The app-wide singleton graph, built from AppModule and AndroidInjectionModule. App creates it
 * once, passing its Context through the factory. Code that cannot be injected reaches the shared
 * PreferencesHelper and AddressService through the two provision methods.
 */
package com.talvonix.base.di;

import android.content.Context;

import com.talvonix.base.App;
import com.talvonix.base.location.AddressService;
import com.talvonix.base.source.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class})
public interface AppComponent {

    void inject(App app);

    PreferencesHelper preferencesHelper();

    AddressService addressService();

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Context context);
    }
}

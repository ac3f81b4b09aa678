/*
 * Builds the app's single Dagger graph in onCreate and keeps it, with the Application itself, in
 * static fields for code that cannot be injected. getInstance and getComponent return null until
 * onCreate has run. Once the graph exists it fills androidInjector, which androidInjector() hands
 * to dagger-android so the messaging service can be injected.
 */
package com.talvonix.base;

import android.app.Application;

import com.talvonix.base.di.AppComponent;
import com.talvonix.base.di.DaggerAppComponent;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class App extends Application implements HasAndroidInjector {

    private static App instance;
    private static AppComponent component;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = DaggerAppComponent.factory().create(this);
        component.inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}

/*
 * Runs once when the process starts. It first readies the ActiveAndroid database, then builds the
 * Dagger component around an ApplicationModule that holds this Application, and keeps that
 * component in a static field that getAppComponent reads.
 */
package com.prilalia.corndiseases;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.prilalia.corndiseases.di.component.AppComponent;
import com.prilalia.corndiseases.di.component.DaggerAppComponent;
import com.prilalia.corndiseases.di.module.ApplicationModule;

/**
 * Sets up the local database and builds the application-wide Dagger component.
 */
public class App extends Application {

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Returns null until onCreate has run, because the static field starts out unset.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }
}

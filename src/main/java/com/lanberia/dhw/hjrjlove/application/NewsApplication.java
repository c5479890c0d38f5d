package com.lanberia.dhw.hjrjlove.application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the application context for the utilities that are called
 * without one.
 */
public class NewsApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}

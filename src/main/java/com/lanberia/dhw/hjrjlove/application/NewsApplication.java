/*
 * Runs once per process before any activity, storing the application context in a static field and
 * starting the Bmob client.
 */
package com.lanberia.dhw.hjrjlove.application;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.Bmob;

/**
 * The app's Application: keeps the application context for the utilities that are called
 * without one, and starts Bmob.
 */
public class NewsApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Bmob.initialize(this, "YOUR_APP_ID");
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}

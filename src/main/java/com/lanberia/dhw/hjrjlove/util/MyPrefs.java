/*
 * A lazily created singleton over one private SharedPreferences file. The first getInstance call
 * reads the preferences through NewsApplication's context, so the application must exist first.
 * init, reload and load all re-fetch the preferences object. Writes use apply, so later reads see
 * them at once while the disk write happens in the background.
 */
package com.lanberia.dhw.hjrjlove.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanberia.dhw.hjrjlove.application.NewsApplication;

/**
 * The app's preferences (login state and session, profile fields, followed rows), read with the
 * application context.
 */
public class MyPrefs {

    private static final String PREFS_NAME = "my_prefs";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MyPrefs instance;
    private SharedPreferences prefs;

    private MyPrefs() {
        init();
    }

    public static MyPrefs getInstance() {
        if (instance == null) {
            instance = new MyPrefs();
        }
        return instance;
    }

    public void init() {
        // Re-running this binds prefs to the current application context.
        prefs = NewsApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void reload() {
        init();
    }

    public void load() {
        init();
    }

    /**
     * The stored value, or "" when there is none.
     */
    public String getString(String key) {
        // A stored "" cannot be told apart from a missing key.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void clear() {
        // Removes every key of this preferences file in one edit.
        prefs.edit().clear().apply();
    }
}

/*
 * A thin wrapper over a private preferences file named shared_pref, storing ints and strings.
 */
package com.lanberia.dhw.hjrjlove.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences holding the saved birthday.
 */
public class SharedPrefUtil {

    private static final String PREFS_NAME = "shared_pref";
    private final SharedPreferences prefs;

    private SharedPrefUtil(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefUtil getInstance(Context context) {
        // Not a singleton: each call builds a new wrapper, though all of them read the same
        // underlying file.
        return new SharedPrefUtil(context);
    }

    /**
     * The stored value, or -1 when there is none.
     */
    public int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key.
        return prefs.getInt(key, -1);
    }

    public void putInt(String key, int value) {
        // apply writes in the background, and the value is readable at once.
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

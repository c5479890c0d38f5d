/*
 * Looks up a string entry in the application's manifest meta-data through the PackageManager.
 */
package com.lanberia.dhw.hjrjlove.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * Reads a string meta-data value of the application from the manifest; null if absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            // Without GET_META_DATA the metaData bundle is not filled in.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Bundle.getString yields null when the key is missing or holds a non-string
                // value.
                return info.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package only prints the trace and falls through to null.
            e.printStackTrace();
        }
        return null;
    }
}

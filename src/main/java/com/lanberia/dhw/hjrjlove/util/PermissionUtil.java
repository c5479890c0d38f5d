/*
 * Checks the camera and external-storage permissions for an activity and requests both when either
 * is missing.
 */
package com.lanberia.dhw.hjrjlove.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    /**
     * The activity's onRequestPermissionsResult receives this code with the answer.
     */
    private static final int REQUEST_CODE = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True if the camera and storage permissions are granted; otherwise asks for them and returns
     * false.
     */
    public static boolean checkPermission(Activity activity) {
        // The loop stops at the first missing permission and requests the whole array once.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                // A false result means the answer comes later, through the activity's result
                // callback, so the caller has to check again then.
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermissions(Activity activity) {
        return checkPermission(activity);
    }
}

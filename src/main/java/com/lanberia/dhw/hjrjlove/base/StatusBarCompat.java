/*
 * A single static method that changes the flags and status bar colour of the given activity's
 * window; below API 21 it does nothing.
 */
package com.lanberia.dhw.hjrjlove.base;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the status bar. Only Lollipop and later can colour it; older systems keep their bar.
 */
public class StatusBarCompat {

    public static void compat(Activity activity, @ColorInt int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag would override the colour, and the system-bar-backgrounds flag
            // is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
    }
}

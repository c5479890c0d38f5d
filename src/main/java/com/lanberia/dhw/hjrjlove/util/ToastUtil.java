/*
 * Shows short toasts through the application context, so callers need no activity. show, showToast
 * and showText all make the same call, and showTextRes takes a string resource id instead.
 */
package com.lanberia.dhw.hjrjlove.util;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.lanberia.dhw.hjrjlove.application.NewsApplication;

/**
 * Short toasts shown with the application context.
 */
public class ToastUtil {

    public static void show(String text) {
        // Using the application context keeps the toast from holding on to any activity.
        Toast.makeText(NewsApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showTextRes(@StringRes int resId) {
        Toast.makeText(NewsApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}

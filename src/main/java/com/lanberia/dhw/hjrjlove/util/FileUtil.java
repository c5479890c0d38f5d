/*
 * Small helpers that map a context to the app's internal files directory and a path string to an
 * existing File.
 */
package com.lanberia.dhw.hjrjlove.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * Directory of the avatar file: the app's files dir, which the FileProvider paths cover.
     */
    public static File getImageDir(Context context) {
        return context.getFilesDir();
    }

    public static File getStorageDir(Context context) {
        // Returns the same directory as getImageDir.
        return getImageDir(context);
    }

    /**
     * The file at the given path, or null if there is none.
     */
    public static File getFileByPath(Context context, String path) {
        // The context is not used. An existing directory is returned as well as an existing file,
        // and a missing path yields null.
        File file = new File(path);
        return file.exists() ? file : null;
    }

    public static File getFile(Context context, String path) {
        // Same result as getFileByPath.
        return getFileByPath(context, path);
    }
}

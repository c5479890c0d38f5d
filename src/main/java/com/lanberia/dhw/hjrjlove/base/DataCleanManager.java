/*
 * Both public methods walk the cache directories recursively with the same null and non-directory
 * handling: getTotalCacheSize sums file lengths while clearAllCache deletes from the bottom up.
 * The external dir is touched only when the storage state is mounted.
 */
package com.lanberia.dhw.hjrjlove.base;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folders: the internal cache dir and, when external storage
 * is mounted, the external cache dir.
 */
public class DataCleanManager {

    /**
     * Total size of both cache dirs in MB with one decimal, e.g. "0.0MB" or "12.3MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Bytes are divided twice by 1024; e.g. 12,900,000 bytes gives 12.30 and formats as
        // "12.3MB".
        return new DecimalFormat("0.0").format(size / 1024.0 / 1024.0) + "MB";
    }

    /**
     * Deletes everything inside both cache dirs. The dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // listFiles returns null for a plain file or an unreadable directory, so that entry's
            // own length is counted instead.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a directory that still holds
            // entries.
            deleteContents(child);
            child.delete();
        }
    }
}

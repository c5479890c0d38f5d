/*
 * Turns a picked image Uri into a file-system path, either from the Uri itself or through a
 * MediaStore query.
 */
package com.lanberia.dhw.hjrjlove.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class CropUtils {

    /**
     * File path of a picked image: a file Uri gives its path, a content Uri the media DATA column;
     * null if it cannot be resolved.
     */
    public static String getPath(Context context, Uri uri) {
        // Comparing from the literal also copes with a null scheme, which then goes on to the
        // query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is requested.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result leaves the cursor unmoved, and the method returns null.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } finally {
            cursor.close();
        }
        return null;
    }
}

/*
 * Stores and looks up rows of the lishijilu table, using the same Newsinfo record and the same
 * NewsDBHelper as NewsDao. Each method opens a handle, does one query or one insert transaction,
 * and closes the handle in finally, so nothing stays open between calls. Errors are logged and
 * turned into a null list or false. On insert, a constraint clash also shows a short toast.
 */
package com.lanberia.dhw.hjrjlove.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.lanberia.dhw.hjrjlove.database.base.Newsinfo;
import com.lanberia.dhw.hjrjlove.database.helper.NewsDBHelper;

import java.util.ArrayList;
import java.util.List;

public class LsjuDao {
    private NewsDBHelper dbHelper;
    private Context context;
    /**
     * These are mapped back by name in fromCursor, so the order here does not change the result.
     */
    private final String[] columns = new String[]{"Id", "Title", "Url", "Time", "Image"};

    public LsjuDao(Context context) {
        this.context = context;
        this.dbHelper = new NewsDBHelper(context);
    }

    private Newsinfo fromCursor(Cursor cursor) {
        Newsinfo entry = new Newsinfo();
        entry.id = cursor.getInt(cursor.getColumnIndex("Id"));
        entry.title = cursor.getString(cursor.getColumnIndex("Title"));
        entry.url = cursor.getString(cursor.getColumnIndex("Url"));
        entry.time = cursor.getString(cursor.getColumnIndex("Time"));
        entry.image = cursor.getString(cursor.getColumnIndex("Image"));
        return entry;
    }

    public List<Newsinfo> queryAll() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // No selection or ordering is passed, so every row comes back in whatever order SQLite
            // returns them.
            cursor = db.query("lishijilu",
                    this.columns, null,
                    null,
                    null,
                    null,
                    null);
            // Zero rows, or an exception, ends in null, never in an empty list.
            if (cursor.getCount() > 0) {
                List<Newsinfo> entries = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    entries.add(fromCursor(cursor));
                }
                return entries;
            }
        } catch (Exception ex) {
            Log.e("LsjuDao", "", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return null;
    }

    public boolean insert(Newsinfo entry) {
        boolean success = false;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            // Id is not written. The row is committed only when setTransactionSuccessful runs, and
            // any throw before it rolls back in endTransaction.
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("Title", entry.getTitle());
            values.put("Url", entry.getUrl());
            values.put("Time", entry.getTime());
            values.put("Image", entry.getImage());
            // Because insertOrThrow throws rather than returning -1, a constraint clash takes the
            // toast branch and returns false.
            db.insertOrThrow("lishijilu", null, values);
            db.setTransactionSuccessful();
            success = true;
        } catch (SQLiteConstraintException c) {

            Toast.makeText(context, "主键重复", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Log.e("LsjuDao", "", ex);
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
        return success;
    }

    public boolean existsByTitle(String name) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Exact title match through a bound argument, so quotes inside a title need no
            // escaping. A null name makes Android's argument binding throw; that exception is
            // caught, and the method returns false.
            cursor = db.query("lishijilu",
                    this.columns,
                    "Title = ?",
                    new String[]{name},
                    null,
                    null,
                    null);
            // Any row count above zero answers true, whether one copy of the title exists or
            // several.
            if (cursor.getCount() > 0) {
                List<Newsinfo> entries = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    entries.add(fromCursor(cursor));
                }
                return true;
            }
        } catch (Exception ex) {
            Log.e("LsjuDao", "", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return false;
    }
}

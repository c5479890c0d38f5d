/*
 * Saves news rows into the newsinfomation table and finds them by title, either by a partial
 * keyword or by an exact match. Every method opens its own handle from a NewsDBHelper made per DAO
 * and closes it in finally. Exceptions are caught and logged. Lookups then yield null or false,
 * and inserts yield false, with a short toast for a constraint clash.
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

public class NewsDao {
    private NewsDBHelper dbHelper;
    private Context context;
    private final String[] columns = new String[]{"Id", "Title", "Url", "Time", "Image"};

    public NewsDao(Context context) {
        this.context = context;
        // The helper is created once per DAO instance, and each call below gets a fresh database
        // handle from it.
        dbHelper = new NewsDBHelper(context);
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

    /**
     * The keyword is wrapped in % on both sides, so a keyword such as "rain" matches "Heavy rain
     * today". LIKE in SQLite ignores ASCII case by default. % or _ typed inside the keyword still
     * act as wildcards, because no ESCAPE clause is set. A null keyword becomes the pattern
     * "%null%".
     */
    public List<Newsinfo> searchByTitle(String keyword) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.query("newsinfomation",
                    this.columns,
                    "Title LIKE ?",   //模糊查询条件
                    new String[]{"%" + keyword + "%"},
                    null,
                    null,
                    null);
            // No match, or any error, returns null instead of an empty list, so callers must test
            // for null before iterating.
            if (cursor.getCount() > 0) {
                List<Newsinfo> entries = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    entries.add(fromCursor(cursor));
                }
                return entries;
            }
        } catch (Exception ex) {
            Log.e("NewsDao", "", ex);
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
            // Only title, url, time and image are stored, and Id is left out. The write commits
            // only if the insert returns normally and setTransactionSuccessful runs.
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("Title", entry.getTitle());
            values.put("Url", entry.getUrl());
            values.put("Time", entry.getTime());
            values.put("Image", entry.getImage());
            db.insertOrThrow("newsinfomation", null, values);
            db.setTransactionSuccessful();
            success = true;
        } catch (SQLiteConstraintException c) {

            // A broken constraint shows a short toast through the stored context and leaves
            // success false. Other exceptions are only logged.
            Toast.makeText(context, "主键重复", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Log.e("NewsDao", "", ex);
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
            // Unlike searchByTitle, this compares the whole title with "=", so "rain" does not
            // match "Heavy rain today". A null title fails at binding; that failure is caught, and
            // the method returns false.
            cursor = db.query("newsinfomation",
                    this.columns,
                    "Title = ?",
                    new String[]{name},
                    null,
                    null,
                    null);
            // One matching row is enough to return true.
            if (cursor.getCount() > 0) {
                List<Newsinfo> entries = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    entries.add(fromCursor(cursor));
                }
                return true;
            }
        } catch (Exception ex) {
            Log.e("NewsDao", "", ex);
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

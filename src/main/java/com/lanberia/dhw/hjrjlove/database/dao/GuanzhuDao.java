/*
 * Reads and writes the guanzhu table through NewsDBHelper. Each public method opens its own
 * database handle, runs one query or one transaction, and closes the handle in finally, so calls
 * share no open connection and can come in any order. Failures are logged rather than thrown:
 * hasEntries then returns false, queryAll null and deleteByName false. insert also returns false,
 * and shows a short toast when a constraint is broken.
 */
package com.lanberia.dhw.hjrjlove.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import com.lanberia.dhw.hjrjlove.database.base.Guanzhu;
import com.lanberia.dhw.hjrjlove.database.helper.NewsDBHelper;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuDao {
    private NewsDBHelper dbHelper;
    private Context context;
    /**
     * fromCursor looks each column up by name, so the order in this array does not affect the
     * mapping.
     */
    private final String[] columns = new String[]{"Id", "Name", "Content", "Time"};

    public GuanzhuDao(Context context) {
        this.context = context;
        this.dbHelper = new NewsDBHelper(context);
    }

    private Guanzhu fromCursor(Cursor cursor) {
        Guanzhu entry = new Guanzhu();
        entry.id = cursor.getInt(cursor.getColumnIndex("Id"));
        entry.name = cursor.getString(cursor.getColumnIndex("Name"));
        entry.content = cursor.getString(cursor.getColumnIndex("Content"));
        entry.time = cursor.getString(cursor.getColumnIndex("Time"));
        return entry;
    }

    public boolean hasEntries() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int rowCount = 0;
        try {
            db = this.dbHelper.getReadableDatabase();
            // Asks SQLite for a count rather than loading rows. The count row is always present,
            // so an empty table reads 0 and the method returns false, as it does after any error.
            cursor = db.query("guanzhu",
                    new String[]{"COUNT(Id)"},
                    null,
                    null,
                    null,
                    null,
                    null);
            if (cursor.moveToFirst()) {
                rowCount = cursor.getInt(0);
            }

            if (rowCount > 0) {
                return true;
            }
        } catch (Exception ex) {
            Log.e("GuanzhuDao", "", ex);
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

    public boolean insert(Guanzhu entry) {
        boolean success = false;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            // Id is left out of the values. The insert commits only if setTransactionSuccessful is
            // reached, and otherwise endTransaction in finally rolls it back.
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("Name", entry.getName());
            values.put("Content", entry.getContent());
            values.put("Time", entry.getTime());
            // insertOrThrow raises on failure, so constraint errors reach the catch below and
            // success stays false.
            db.insertOrThrow("guanzhu", null, values);
            db.setTransactionSuccessful();
            success = true;
        } catch (SQLiteConstraintException c) {

            Toast.makeText(context, "主键重复", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Log.e("GuanzhuDao", "", ex);
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
        return success;
    }

    public boolean deleteByName(String name) {
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            // Removes every row whose Name matches; no match is not an error and still returns
            // true. String.valueOf turns a null name into the text "null".
            db.delete("guanzhu",
                    "Name = ?",
                    new String[]{String.valueOf(name)});
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("GuanzhuDao", "", ex);
            // The finally block still runs after this return, so the handle is closed.
            return false;
        } finally {
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
        return true;
    }

    public List<Guanzhu> queryAll() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.dbHelper.getReadableDatabase();
            cursor = db.query("guanzhu",
                    this.columns, null,
                    null,
                    null,
                    null,
                    null);
            // An empty table gives null rather than an empty list, so callers must check for null.
            if (cursor.getCount() > 0) {
                List<Guanzhu> entries = new ArrayList<>(cursor.getCount());
                // The cursor starts before the first row, so the first moveToNext lands on row
                // one.
                while (cursor.moveToNext()) {
                    entries.add(fromCursor(cursor));
                }
                return entries;
            }
        } catch (Exception ex) {
            Log.e("GuanzhuDao", "", ex);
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
}

/*
 * Opens the local temp.db database holding the search-history table records, whose autoincrement
 * id grows with each insert so that ordering by id gives insertion order.
 */
package com.lanberia.dhw.hjrjlove.search.searchview;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static String databaseName = "temp.db";
    private static Integer databaseVersion = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
    }

    /**
     * Version 1 is the only schema, and an upgrade leaves the table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Opens the SQLite file newsinfo.db at schema version 1 and creates three tables: newsinfomation
 * and lishijilu share the Id, Title, Url, Time and Image columns, while guanzhu holds Id, Name,
 * Content and Time.
 */
package com.lanberia.dhw.hjrjlove.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//新闻数据表
public class NewsDBHelper extends SQLiteOpenHelper {

    public NewsDBHelper(Context context) {
        super(context, "newsinfo.db", null, 1);
    }

    //初次创表
    @Override
    public void onCreate(SQLiteDatabase db) {
        String newsinfomation = "create table if not exists newsinfomation (Id integer primary key,Title text,Url text,Time text,Image text)";
        db.execSQL(newsinfomation);

        String guanzhu = "create table if not exists guanzhu (Id integer primary key,Name text,Content text,Time text)";
        db.execSQL(guanzhu);

        String lishijilu = "create table if not exists lishijilu(Id integer primary key,Title text,Url text,Time text,Image text)";
        db.execSQL(lishijilu);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops all three tables, so every stored row is lost before onCreate
        // rebuilds the empty schema.
        db.execSQL("DROP TABLE IF EXISTS newsinfomation");
        db.execSQL("DROP TABLE IF EXISTS guanzhu");
        db.execSQL("DROP TABLE IF EXISTS lishijilu");
        onCreate(db);

    }
}

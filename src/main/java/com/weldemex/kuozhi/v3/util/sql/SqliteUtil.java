package com.weldemex.kuozhi.v3.util.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The older screens' database: the lesson resources they downloaded. */
public class SqliteUtil extends SQLiteOpenHelper {
    private static SqliteUtil util;

    private SqliteUtil(Context context) {
        super(context, "weldemex.db", null, 1);
    }

    public static synchronized SqliteUtil getUtil(Context context) {
        if (util == null) {
            util = new SqliteUtil(context.getApplicationContext());
        }
        return util;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE lesson_resource (id INTEGER PRIMARY KEY, lessonId INTEGER, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Deletes the rows of the table that match (all of them for an empty where). */
    public int delete(String table, String where, String[] args) {
        return getWritableDatabase().delete(table, where == null || where.isEmpty() ? null : where, args);
    }
}

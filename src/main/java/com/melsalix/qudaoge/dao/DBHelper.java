/*
 * Opens the SQLite database through SQLiteOpenHelper at schema version 3. When the file does not
 * exist yet, onCreate builds the test table and then runs the same onUpgrade path an existing
 * database would take, which for now only logs the version pair.
 */
package com.melsalix.qudaoge.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 管理数据库创建，升级
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String TAG = "DBHelper";

    private static final String NAME = "ithm.db";
    public static final String TABLE_NAME3 = "table3";
    public static final String TABLE_ID = "id";
    public static final String TABLE_SEARCH_NAME = "search";
    public static final String TABLE_SEARCH_WORD = "word";
    public static final String TABLE_NEWS_NAME = "news";
    public static final String TABLE_NEWS_TITLE = "title";
    public static final String TABLE_NEWS_SUMMARY = "summary";
    public static final String TABLE_BOOK_NAME = "book";
    public static final String TABLE_BOOK_TITLE = "title";
    /**
     * Name of the one table onCreate builds; the ID and A to E constants below match its columns.
     */
    public static final String TABLE_CATEGORY = "test";
    public static final String TABLE_CATEGORY_ID = "id";
    public static final String TABLE_CATEGORY_A = "A";
    public static final String TABLE_CATEGORY_B = "B";
    public static final String TABLE_CATEGORY_C = "C";
    public static final String TABLE_CATEGORY_D = "D";
    public static final String TABLE_CATEGORY_E = "E";


    private static final int START_VERSION = 1;
    private static final int HISTORY_VERSION = 2;
    /**
     * Passed to the superclass; raising it makes SQLiteOpenHelper call onUpgrade with the stored
     * older version on the next open.
     */
    private static final int CURRENT_VERSION = 3;

    public DBHelper(Context context) {
        super(context, NAME, null, CURRENT_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // In SQLite, integer primary key makes id the rowid alias, so an insert that leaves id
        // null gets the next free number.
        db.execSQL("CREATE TABLE test (id integer primary key,A VARCHAR(200),B VARCHAR(200),C VARCHAR(200),D VARCHAR(200),E VARCHAR(200) )");
        onUpgrade(db, START_VERSION, CURRENT_VERSION);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "oldVersion:" + oldVersion + "&newVersion:" + newVersion);
    }
}

/*
 * Creates and opens the app's SQLite database at version 1 and creates both tables on first open.
 * Each adapter makes its own helper and queries the tables directly.
 */
package com.solrivo.android.main.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the quotes and the scores of the word matching game. Both ship empty;
 * quotes come from the add dialog, scores from the games.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // The name and the version fix the database file; raising the version would make the
        // framework call onUpgrade.
        super(context, "dictionary.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // favorite defaults to 0, so an insert that omits it gives a quote that is not a
        // favourite.
        db.execSQL("create table quotes (id integer primary key autoincrement, quote text not null, author text not null, favorite integer not null default 0)");
        db.execSQL("create table wrd_matching (id integer primary key autoincrement, name text, points integer, duration text, time integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs the SQL; a statement that writes does so as the cursor is first moved. */
    public Cursor runQuery(String sql) {
        // The caller must close the returned cursor.
        return getWritableDatabase().rawQuery(sql, null);
    }
}

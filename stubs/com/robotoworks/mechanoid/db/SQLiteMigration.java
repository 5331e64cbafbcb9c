/*
 * Stand-in for Mechanoid's migration: before, up and after, run in that order.
 */
package com.robotoworks.mechanoid.db;

import android.database.sqlite.SQLiteDatabase;

public abstract class SQLiteMigration {
    public abstract void onBeforeUp(SQLiteDatabase db);

    public abstract void up(SQLiteDatabase db);

    public abstract void onAfterUp(SQLiteDatabase db);
}

/*
 * Stand-in for Mechanoid's open helper: upgrades the database by running the migration of each
 * version in turn, handing on to the platform SQLiteOpenHelper.
 */
package com.robotoworks.mechanoid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class MechanoidSQLiteOpenHelper extends SQLiteOpenHelper {

    public MechanoidSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /** The migration from this version to the next. */
    protected abstract SQLiteMigration createMigration(int version);

    public void applyMigrations(SQLiteDatabase db, int from, int to) {
        for (int version = from; version < to; version++) {
            SQLiteMigration migration = createMigration(version);
            migration.onBeforeUp(db);
            migration.up(db);
            migration.onAfterUp(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        applyMigrations(db, oldVersion, newVersion);
    }
}

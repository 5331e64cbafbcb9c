/*
 * Stand-in for Mechanoid's open helper (obfuscated "g"): upgrades the database by running the
 * migration of each version in turn, handing on to the platform SQLiteOpenHelper.
 */
package com.robotoworks.mechanoid.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class g extends SQLiteOpenHelper {

    public g(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /** createMigration: the migration from this version to the next */
    protected abstract h a(int version);

    /** applyMigrations */
    public void a(SQLiteDatabase db, int from, int to) {
        for (int version = from; version < to; version++) {
            h migration = a(version);
            migration.a(db);
            migration.b(db);
            migration.c(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        a(db, oldVersion, newVersion);
    }
}

/*
 * Stand-in for Mechanoid's migration (obfuscated "h"): before, up and after, run in that order.
 */
package com.robotoworks.mechanoid.a;

import android.database.sqlite.SQLiteDatabase;

public abstract class h {
    /** onBeforeUp */
    public abstract void a(SQLiteDatabase db);

    /** up */
    public abstract void b(SQLiteDatabase db);

    /** onAfterUp */
    public abstract void c(SQLiteDatabase db);
}

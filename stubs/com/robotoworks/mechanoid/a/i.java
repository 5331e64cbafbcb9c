/*
 * Stand-in for Mechanoid's SQuery (obfuscated "i"): conditions joined by AND, each with a bound
 * value, queried through the application's ContentResolver or handed to a loader.
 */
package com.robotoworks.mechanoid.a;

import android.database.Cursor;
import android.net.Uri;
import android.support.v4.a.n;

import com.robotoworks.mechanoid.a_2;

import java.util.ArrayList;

public class i {
    private final StringBuilder selection = new StringBuilder();
    private final ArrayList<String> selectionArgs = new ArrayList<>();

    /** newQuery */
    public static i b() {
        return new i();
    }

    /** expr: column, operator and a value bound to it */
    public i a(String column, String operator, int value) {
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append(column).append(operator).append('?');
        selectionArgs.add(String.valueOf(value));
        return this;
    }

    /** select */
    public Cursor a(Uri uri, String[] projection) {
        return a_2.a().query(uri, projection, where(), whereArgs(), null);
    }

    /** createSupportLoader */
    public n b(Uri uri, String[] projection) {
        return b(uri, projection, null);
    }

    /** createSupportLoader, sorted */
    public n b(Uri uri, String[] projection, String sortOrder) {
        return new n(a_2.a(), uri, projection, where(), whereArgs(), sortOrder);
    }

    private String where() {
        return selection.length() == 0 ? null : selection.toString();
    }

    private String[] whereArgs() {
        return selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[0]);
    }
}

/*
 * Stand-in for Mechanoid's SQuery: conditions joined by AND, each with a bound value, queried
 * through the application's ContentResolver or handed to a loader. The loader runs the query on the
 * main thread, where it delivers the cursor, and again whenever the provider notifies a change of
 * the query's URI.
 */
package com.robotoworks.mechanoid.db;

import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;

import com.robotoworks.mechanoid.Mechanoid;

import java.util.ArrayList;

public class SQuery {
    private final StringBuilder selection = new StringBuilder();
    private final ArrayList<String> selectionArgs = new ArrayList<>();

    public static SQuery newQuery() {
        return new SQuery();
    }

    /** A condition: column, operator and a value bound to it. */
    public SQuery expr(String column, String operator, int value) {
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append(column).append(operator).append('?');
        selectionArgs.add(String.valueOf(value));
        return this;
    }

    public Cursor select(Uri uri, String[] projection) {
        return Mechanoid.getContentResolver().query(uri, projection, where(), whereArgs(), null);
    }

    public CursorLoader createLoader(Uri uri, String[] projection) {
        return createLoader(uri, projection, null);
    }

    public CursorLoader createLoader(Uri uri, String[] projection, String sortOrder) {
        return new CursorLoader(Mechanoid.getApplicationContext(), uri, projection, where(), whereArgs(),
                sortOrder) {
            @Override
            protected void onForceLoad() {
                // The query runs on the thread that forces the load, and the cursor is delivered
                // before forceLoad returns, unlike the platform CursorLoader, which runs
                // loadInBackground on a worker thread and delivers the result later.
                deliverResult(loadInBackground());
            }
        };
    }

    private String where() {
        return selection.length() == 0 ? null : selection.toString();
    }

    private String[] whereArgs() {
        return selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[0]);
    }
}

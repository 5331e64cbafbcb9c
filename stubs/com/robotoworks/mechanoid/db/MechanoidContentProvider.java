/*
 * Stand-in for Mechanoid's content provider: matches each URI to its actions, runs them on the open
 * helper's database and notifies the URI, with those related to it. A cursor is notified of the
 * changes under the URI that it was queried with.
 */
package com.robotoworks.mechanoid.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import java.util.Set;

public abstract class MechanoidContentProvider extends ContentProvider {
    private UriMatcher matcher;
    private MechanoidSQLiteOpenHelper helper;

    protected abstract UriMatcher createUriMatcher();

    /** The actions for a match code. */
    protected abstract ContentProviderActions createActions(int code);

    protected abstract MechanoidSQLiteOpenHelper createOpenHelper(Context context);

    /** The URIs also notified when this one changes. */
    protected abstract Set getRelatedUris(Uri uri);

    /** The content types, by match code. */
    protected abstract String[] getContentTypes();

    @Override
    public boolean onCreate() {
        matcher = createUriMatcher();
        helper = createOpenHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        int code = matcher.match(uri);
        return code == UriMatcher.NO_MATCH ? null : getContentTypes()[code];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = createActions(matcher.match(uri)).query(helper.getReadableDatabase(), uri, projection,
                selection, selectionArgs, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri inserted = createActions(matcher.match(uri)).insert(helper.getWritableDatabase(), uri, values);
        notifyChange(uri);
        return inserted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = createActions(matcher.match(uri)).update(helper.getWritableDatabase(), uri, values, selection,
                selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = createActions(matcher.match(uri)).delete(helper.getWritableDatabase(), uri, selection,
                selectionArgs);
        notifyChange(uri);
        return count;
    }

    private void notifyChange(Uri uri) {
        ContentResolver resolver = getContext().getContentResolver();
        resolver.notifyChange(uri, null);
        Set related = getRelatedUris(uri);
        if (related != null) {
            for (Object relatedUri : related) {
                resolver.notifyChange((Uri) relatedUri, null);
            }
        }
    }
}

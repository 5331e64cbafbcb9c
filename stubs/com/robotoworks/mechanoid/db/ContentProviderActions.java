/*
 * Stand-in for Mechanoid's content provider actions: what a content provider does for the URIs of
 * one match code.
 */
package com.robotoworks.mechanoid.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public abstract class ContentProviderActions {
    public abstract Cursor query(SQLiteDatabase db, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder);

    public abstract Uri insert(SQLiteDatabase db, Uri uri, ContentValues values);

    public abstract int update(SQLiteDatabase db, Uri uri, ContentValues values, String selection,
            String[] selectionArgs);

    public abstract int delete(SQLiteDatabase db, Uri uri, String selection, String[] selectionArgs);
}

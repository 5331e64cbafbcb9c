/*
 * Stand-in for Mechanoid's default content provider actions: query, insert, update and delete on
 * one table, restricted to the row of the URI's id for an item URI.
 */
package com.robotoworks.mechanoid.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Arrays;

/**
 * For an item URI, any given selection is wrapped in parentheses and ANDed with "_id = ?", and the
 * URI's last path segment is added as the final selection argument, after any given ones.
 */
public class DefaultContentProviderActions extends ContentProviderActions {
    private final String table;
    private final boolean item;

    public DefaultContentProviderActions(String table, boolean item, ActiveRecordMetadata metadata) {
        this.table = table;
        this.item = item;
    }

    private String where(String selection) {
        if (!item) {
            return selection;
        }
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (!item) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[0] : selectionArgs;
        args = Arrays.copyOf(args, args.length + 1);
        args[args.length - 1] = uri.getLastPathSegment();
        return args;
    }

    @Override
    public Cursor query(SQLiteDatabase db, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return db.query(table, projection, where(selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(SQLiteDatabase db, Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values));
    }

    @Override
    public int update(SQLiteDatabase db, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table, values, where(selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int delete(SQLiteDatabase db, Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table, where(selection), whereArgs(uri, selectionArgs));
    }
}

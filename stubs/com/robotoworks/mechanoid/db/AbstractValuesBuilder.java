/*
 * Stand-in for Mechanoid's values builder: the values of one row, inserted into or updated at a
 * content URI through the platform ContentResolver.
 */
package com.robotoworks.mechanoid.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

public abstract class AbstractValuesBuilder {
    /** The values set so far. */
    protected final ContentValues values = new ContentValues();
    private final ContentResolver resolver;
    private final Uri contentUri;

    protected AbstractValuesBuilder(ContentResolver resolver, Uri contentUri) {
        this.resolver = resolver;
        this.contentUri = contentUri;
    }

    public Uri insert() {
        return resolver.insert(contentUri, values);
    }

    /** Updates row id with the values set; with none set, nothing is written. */
    public int update(long id) {
        return values.size() == 0 ? 0 : resolver.update(ContentUris.withAppendedId(contentUri, id), values, null, null);
    }
}

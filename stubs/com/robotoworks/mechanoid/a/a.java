/*
 * Stand-in for Mechanoid's values builder (obfuscated "a"): the values of one row, inserted into or
 * updated at a content URI through the platform ContentResolver.
 */
package com.robotoworks.mechanoid.a;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

public abstract class a {
    /** The values set so far. */
    protected final ContentValues a = new ContentValues();
    private final ContentResolver resolver;
    private final Uri contentUri;

    protected a(ContentResolver resolver, Uri contentUri) {
        this.resolver = resolver;
        this.contentUri = contentUri;
    }

    public Uri insert() {
        return resolver.insert(contentUri, a);
    }

    /** Updates row id with the values set; with none set, nothing is written. */
    public int update(long id) {
        return a.size() == 0 ? 0 : resolver.update(ContentUris.withAppendedId(contentUri, id), a, null, null);
    }
}

/*
 * Stand-in for Mechanoid's ActiveRecord (obfuscated "b"): a row with an id, saved as an insert when
 * new and as an update of the fields set since it was read, deleted by its id.
 */
package com.robotoworks.mechanoid.a;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;

import com.robotoworks.mechanoid.a_2;

public abstract class b {
    private final Uri contentUri;
    private long id;

    protected b(Uri contentUri) {
        this.contentUri = contentUri;
    }

    /** getId */
    public long a() {
        return id;
    }

    /** setId */
    public void a(long id) {
        this.id = id;
    }

    /** setPropertiesFromCursor */
    protected abstract void a(Cursor cursor);

    /** makeDirty: marks every field as set, or none */
    public abstract void a(boolean dirty);

    /** createBuilder: the fields set since the last save */
    protected abstract a b();

    /** save */
    public void c() {
        a builder = b();
        if (id == 0) {
            id = ContentUris.parseId(builder.insert());
        } else {
            builder.update(id);
        }
        a(false);
    }

    /** delete */
    public void d() {
        a_2.a().delete(ContentUris.withAppendedId(contentUri, id), null, null);
    }
}

/*
 * Stand-in for Mechanoid's ActiveRecord: a row with an id, saved as an insert when new and as an
 * update of the fields set since it was read, deleted by its id.
 */
package com.robotoworks.mechanoid.db;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;

import com.robotoworks.mechanoid.Mechanoid;

public abstract class ActiveRecord {
    private final Uri contentUri;
    private long id;

    protected ActiveRecord(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    protected abstract void setPropertiesFromCursor(Cursor cursor);

    /** Marks every field as set, or none. */
    public abstract void makeDirty(boolean dirty);

    /** The fields set since the last save. */
    protected abstract AbstractValuesBuilder createBuilder();

    public void save() {
        AbstractValuesBuilder builder = createBuilder();
        if (id == 0) {
            id = ContentUris.parseId(builder.insert());
        } else {
            builder.update(id);
        }
        makeDirty(false);
    }

    public void delete() {
        Mechanoid.getContentResolver().delete(ContentUris.withAppendedId(contentUri, id), null, null);
    }
}

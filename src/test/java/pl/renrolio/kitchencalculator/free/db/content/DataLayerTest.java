/*
 * Tests the content provider through the platform ContentResolver: the MIME types of list and item
 * URIs, item URIs that act on their own row only, refusal of a URI that matches nothing, and the
 * migrations of MyDBOpenHelper. The tests read and change rows that already exist (products 4 and
 * 5, units 2 and 3); nothing here inserts them.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.renrolio.kitchencalculator.free.db.content.migrations.DatabaseSchema;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Gives the name of the row with this id, or null when no row has it. The id goes in as a
     * string selection argument.
     */
    private String name(Uri uri, long id) {
        try (Cursor cursor = resolver.query(uri, new String[] {"name"}, "_id = ?", new String[] {"" + id}, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void listAndItemUrisHaveTheirTypesAndAnItemUriActsOnItsRowAlone() {
        // List URIs get the cursor.dir type, and item URIs (here with id 5) get the cursor.item
        // type.
        assertEquals("vnd.android.cursor.dir/vnd.mydb.product", resolver.getType(ProductColumns.contentUri));
        assertEquals("vnd.android.cursor.item/vnd.mydb.product",
                resolver.getType(ContentUris.withAppendedId(ProductColumns.contentUri, 5)));
        assertEquals("vnd.android.cursor.dir/vnd.mydb.unit", resolver.getType(UnitColumns.contentUri));
        assertEquals("vnd.android.cursor.item/vnd.mydb.unit",
                resolver.getType(ContentUris.withAppendedId(UnitColumns.contentUri, 5)));

        Uri product5 = ContentUris.withAppendedId(ProductColumns.contentUri, 5);
        // An item URI with no selection of its own still yields exactly one row, the one with its
        // id.
        try (Cursor cursor = resolver.query(product5, new String[] {"_id"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(5, cursor.getLong(0));
        }
        // Row 4's name is kept to show that the item update below touches row 5 alone.
        String product4 = name(ProductColumns.contentUri, 4);
        ContentValues renamed = new ContentValues();
        renamed.put("name", "renamed");
        // Update and delete through an item URI with a null selection each report one row changed.
        assertEquals(1, resolver.update(product5, renamed, null, null));
        assertEquals("renamed", name(ProductColumns.contentUri, 5));
        assertEquals(product4, name(ProductColumns.contentUri, 4));

        String unit2 = name(UnitColumns.contentUri, 2);
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(UnitColumns.contentUri, 3), null, null));
        assertNull(name(UnitColumns.contentUri, 3));
        assertEquals(unit2, name(UnitColumns.contentUri, 2));
    }

    @Test
    public void aUriThatMatchesNothingIsRefused() {
        // A last segment that is not a number matches neither the list URI nor the item URI.
        Uri unmatched = Uri.withAppendedPath(UnitColumns.contentUri, "abc");

        UnsupportedOperationException refused = assertThrows(UnsupportedOperationException.class,
                () -> resolver.query(unmatched, null, null, null, null));
        // The query refuses such a URI with this exception and message, while getType answers null
        // for the same URI instead of throwing.
        assertEquals("Unknown id: -1", refused.getMessage());
        assertNull(resolver.getType(unmatched));
    }

    @Test
    public void theOpenHelperHasAMigrationForVersionZeroAlone() {
        // Version 0 gets the full schema as a DatabaseSchema. Version 1 already has no migration
        // and throws IllegalStateException, with the version in its message.
        MyDBOpenHelper helper = new MyDBOpenHelper(RuntimeEnvironment.getApplication());

        assertTrue(helper.createMigration(0) instanceof DatabaseSchema);
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> helper.createMigration(1));
        assertEquals("No migration for version 1", refused.getMessage());
    }
}

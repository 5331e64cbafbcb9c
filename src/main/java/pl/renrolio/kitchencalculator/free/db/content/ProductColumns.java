/*
 * Builds the product content URI by appending product to the contract's base URI, holds an empty
 * read-only set for the contract map, and creates ProductBuilder instances.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ProductColumns implements BaseColumns {
    public static final Uri contentUri = MyDBContract.baseUri.buildUpon().appendPath("product").build();
    static final Set noColumns = Collections.unmodifiableSet(new HashSet());

    public static ProductBuilder newBuilder() {
        return new ProductBuilder();
    }
}

/*
 * Serves the product and unit tables of myDB.db as a content provider. createUriMatcher turns a
 * URI into a code, and createActions turns that code into a DefaultContentProviderActions for the
 * matching table, passing true for single-row URIs and false for the whole table. getContentTypes
 * lists one MIME type per code in code order. createOpenHelper supplies the database, and
 * getRelatedUris reads the contract's map.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;

import com.robotoworks.mechanoid.db.ContentProviderActions;
import com.robotoworks.mechanoid.db.DefaultContentProviderActions;
import com.robotoworks.mechanoid.db.MechanoidContentProvider;
import com.robotoworks.mechanoid.db.MechanoidSQLiteOpenHelper;

import java.util.Set;

/**
 * Maps product and unit URIs to queries. The match codes 0 to 3 tie createUriMatcher,
 * createActions and getContentTypes together.
 */
public abstract class MyDBContentProviderBase extends MechanoidContentProvider {
	
    public MyDBContentProviderBase() {

    }

    @Override
    protected ContentProviderActions createActions(int code)
    {
        // Codes come from the matcher of createUriMatcher. Any code outside 0 to 3 throws
        // UnsupportedOperationException.
        switch(code)
        {
            default:
                throw new UnsupportedOperationException("Unknown id: " + code);

            case 0:
                return productListQuery();

            case 1:
                return productItemQuery();

            case 2:
                return unitListQuery();

            case 3:
                return unitItemQuery();
        }
    }

    @Override
    protected MechanoidSQLiteOpenHelper createOpenHelper(Context context)
    {
        // Each call builds a new helper for the given context; the file name and version are set
        // in MyDBOpenHelperBase.
        return new MyDBOpenHelper(context);
    }

    @Override
    protected UriMatcher createUriMatcher()
    {
        // # matches one numeric segment, so unit/5 gives 3 while unit/abc matches nothing.
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Taken from the contract, so matched URIs share the authority that ProductColumns and
        // UnitColumns build their content URIs from.
        String authority = MyDBContract.authority;
        matcher.addURI(authority, "product", 0);
        matcher.addURI(authority, "product/#", 1);
        matcher.addURI(authority, "unit", 2);
        matcher.addURI(authority, "unit/#", 3);
        return matcher;
    }

    @Override
    protected Set getRelatedUris(Uri uri)
    {
        // Looks up the exact URI: the product and unit content URIs give an empty set, while any
        // other URI, such as product/5, is absent from the map and gives null.
        return (Set)MyDBContract.columnSetsByUri.get(uri);
    }

    @Override
    protected String[] getContentTypes()
    {
        // The order must follow the codes: index 0 is the product list and index 3 a single unit.
        return new String[] {
            "vnd.android.cursor.dir/vnd.mydb.product",
            "vnd.android.cursor.item/vnd.mydb.product",
            "vnd.android.cursor.dir/vnd.mydb.unit",
            "vnd.android.cursor.item/vnd.mydb.unit"
        };
    }

    protected ContentProviderActions productItemQuery()
    {
        return new DefaultContentProviderActions("product", true, ProductRecord.getMetadata());
    }

    protected ContentProviderActions productListQuery()
    {
        return new DefaultContentProviderActions("product", false, ProductRecord.getMetadata());
    }

    protected ContentProviderActions unitItemQuery()
    {
        return new DefaultContentProviderActions("unit", true, UnitRecord.getMetadata());
    }

    protected ContentProviderActions unitListQuery()
    {
        return new DefaultContentProviderActions("unit", false, UnitRecord.getMetadata());
    }
}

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
 * Maps product and unit URIs to queries. The match codes 0 to 3 tie createUriMatcher, createActions and
 * getContentTypes together.
 */
public abstract class MyDBContentProviderBase extends MechanoidContentProvider {
	
    public MyDBContentProviderBase() {

    }

    @Override
    protected ContentProviderActions createActions(int i)
    {
        // Codes come from the matcher of createUriMatcher. Any code outside 0 to 3 throws
        // UnsupportedOperationException.
        switch(i)
        {
            default:
                throw new UnsupportedOperationException((new StringBuilder()).append("Unknown id: ").append(i).toString());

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
        return new MyDBOpenHelper(context);
    }

    @Override
    protected UriMatcher createUriMatcher()
    {
        // -1 equals UriMatcher.NO_MATCH. # matches one numeric segment, so unit/5 gives 3 while
        // unit/abc matches nothing.
        UriMatcher urimatcher = new UriMatcher(-1);
        String s = MyDBContract.authority;
        urimatcher.addURI(s, "product", 0);
        urimatcher.addURI(s, "product/#", 1);
        urimatcher.addURI(s, "unit", 2);
        urimatcher.addURI(s, "unit/#", 3);
        return urimatcher;
    }

    @Override
    protected Set getRelatedUris(Uri uri)
    {
        // Only the two list URIs are keys, so an item URI such as product/5 gets null.
        return (Set)MyDBContract.columnSetsByUri.get(uri);
    }

    @Override
    protected String[] getContentTypes()
    {
        // Listed in match-code order 0 to 3: list then item for product, then the same for unit.
        String as[] = new String[4];
        as[0] = "vnd.android.cursor.dir/vnd.mydb.product";
        as[1] = "vnd.android.cursor.item/vnd.mydb.product";
        as[2] = "vnd.android.cursor.dir/vnd.mydb.unit";
        as[3] = "vnd.android.cursor.item/vnd.mydb.unit";
        return as;
    }

    protected ContentProviderActions productItemQuery()
    {
        // Item and list queries differ only in the boolean argument.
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

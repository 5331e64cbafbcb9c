package pl.renrolio.kitchencalculator.free.db.content;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MyDBContract {
    public static final String authority = loadAuthority();
    static final Uri baseUri = Uri.parse("content://" + authority);
    static Map columnSetsByUri;

    static {
        HashMap map = new HashMap();
        map.put(ProductColumns.contentUri, ProductColumns.noColumns);
        map.put(UnitColumns.contentUri, UnitColumns.noColumns);
        // Wrapped read-only, so no caller can add entries to the stored map.
        columnSetsByUri = Collections.unmodifiableMap(map);
    }

    // Uses the generated authority class when present, the default authority otherwise
    private static String loadAuthority()
    {
        String loaded;
        String defaultAuthority = "pl.renrolio.kitchencalculator.free.db.content.mydb";
        try {
            // get(null) reads the field as a static. Each of the four caught failures falls back
            // to the default authority.
            loaded = MyDBContract.class.getClassLoader().loadClass("pl.renrolio.kitchencalculator.free.db.content.MyDBContentProviderAuthority").getDeclaredField("CONTENT_AUTHORITY").get(null).toString();
        }
        catch (ClassNotFoundException e)
        {
          loaded = defaultAuthority;
        }
        catch (NoSuchFieldException e)
        {
            loaded = defaultAuthority;
        }
        catch (IllegalArgumentException e)
        {
            loaded = defaultAuthority;
        }
        catch (IllegalAccessException e)
        {
            loaded = defaultAuthority;
        }

        return loaded;
    }

    private MyDBContract() {

    }
}

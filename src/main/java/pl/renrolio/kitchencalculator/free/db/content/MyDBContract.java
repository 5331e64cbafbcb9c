package pl.renrolio.kitchencalculator.free.db.content;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MyDBContract {
    /**
     * Must stay above baseUri, because static fields initialize in textual order and baseUri reads
     * authority.
     */
    public static final String authority = loadAuthority();
    static final Uri baseUri = Uri.parse((new StringBuilder()).append("content://").append(authority).toString());
    static Map columnSetsByUri;

    static {
        HashMap hashmap = new HashMap();
        hashmap.put(ProductColumns.contentUri, ProductColumns.noColumns);
        hashmap.put(UnitColumns.contentUri, UnitColumns.noColumns);
        // Read-only: any put on this map throws UnsupportedOperationException.
        columnSetsByUri = Collections.unmodifiableMap(hashmap);
    }

    // Uses the generated authority class when present, the default authority otherwise
    private static String loadAuthority()
    {
        String s1;
        String s = "pl.renrolio.kitchencalculator.free.db.content.mydb";
        try {
            // get(null) reads the field as a static. Each of the four caught failures falls back
            // to s.
            s1 = MyDBContract.class.getClassLoader().loadClass("pl.renrolio.kitchencalculator.free.db.content.MyDBContentProviderAuthority").getDeclaredField("CONTENT_AUTHORITY").get(null).toString();
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
          s1 = s;
        }
        catch (NoSuchFieldException nosuchfieldexception)
        {
            s1 = s;
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            s1 = s;
        }
        catch (IllegalAccessException illegalaccessexception)
        {
            s1 = s;
        }

        return s1;
    }

    /**
     * The private constructor prevents instances from outside this class.
     */
    private MyDBContract() {

    }
}

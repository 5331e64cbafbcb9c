/*
 * Seeds the content provider with the units and products of the raw JSON files, and can later
 * replace the built-in rows with fresh copies. onCreate calls Mechanoid.init before any record is
 * saved, then runs loadUnits and then loadProducts while the first-launch preference is set. Both
 * loaders share readRows, which parses a whole file and, only on a replace, deletes the stored
 * rows with builtIn = 1. Each JSON object then becomes a record that saves itself, flagged
 * built-in and made active by isForThisCountry.
 */
package pl.renrolio.kitchencalculator.free;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.robotoworks.mechanoid.Mechanoid;

import java.util.Locale;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.renrolio.kitchencalculator.free.db.content.ProductColumns;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;
import pl.renrolio.kitchencalculator.free.db.content.UnitColumns;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;
import pl.renrolio.kitchencalculator.free.utils.AppPreferences;

/**
 * Fills the database with the built-in units and products of res/raw on the first start. A
 * built-in row is active when its country code is empty or the device's country.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Mechanoid.init(this);

        if (AppPreferences.isFirstLaunched(this)) {
            try {
                loadUnits(this, false);
                loadProducts(this, false);
                // This line runs only after both loads finish; a JSONException jumps past it, so
                // the flag stays set and the next start loads again.
                AppPreferences.setFirstLaunched(this, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the built-in units of res/raw/units.json; with replace, the built-in rows already
     * stored are deleted first, while the user's own rows stay.
     */
    public static void loadUnits(Context context, boolean replace) throws JSONException {
        JSONArray rows = readRows(context, R.raw.units, UnitColumns.contentUri, replace);
        for (int i = 0; i < rows.length(); i++) {
            // getString, getDouble and getBoolean throw JSONException for a missing key, which
            // stops the loop with the earlier rows already saved. isBasic is read with optBoolean,
            // so a row without it is saved as not basic.
            JSONObject row = rows.getJSONObject(i);
            UnitRecord unit = new UnitRecord();
            unit.setName(row.getString("name"));
            unit.setValue(row.getDouble("value"));
            unit.setWeight(row.getBoolean("isWeight"));
            unit.setBasic(row.optBoolean("isBasic"));
            // countryCode is a required key; an empty string marks a row that is active in every
            // country.
            unit.setCountryCode(row.getString("countryCode"));
            unit.setBuiltIn(true);
            unit.setActive(isForThisCountry(row));
            unit.save();
        }
    }

    /** As loadUnits, for the products of res/raw/products.json. */
    public static void loadProducts(Context context, boolean replace) throws JSONException {
        JSONArray rows = readRows(context, R.raw.products, ProductColumns.contentUri, replace);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ProductRecord product = new ProductRecord();
            product.setName(row.getString("name"));
            product.setDensity(row.getDouble("density"));
            // Built-in products always start out not favourited, whatever the file holds.
            product.setFavorited(false);
            product.setCountryCode(row.getString("countryCode"));
            product.setBuiltIn(true);
            product.setActive(isForThisCountry(row));
            product.save();
        }
    }

    /** Replaces the built-in units by those of the data file, whatever the flag. */
    public static void reloadUnits(Context context, boolean force) throws JSONException {
        loadUnits(context, true);
    }

    /** Replaces the built-in products by those of the data file, whatever the flag. */
    public static void reloadProducts(Context context, boolean force) throws JSONException {
        loadProducts(context, true);
    }

    /** Reads the rows of a data file; with replace, then deletes the built-in rows stored. */
    private static JSONArray readRows(Context context, int rawId, Uri contentUri, boolean replace)
            throws JSONException {
        // With the delimiter \A, the start of input, next() returns the whole resource as one
        // token, so the file is parsed as a single JSON array.
        JSONArray rows = new JSONArray(new Scanner(context.getResources().openRawResource(rawId), "UTF-8")
                .useDelimiter("\\A").next());
        // The file is parsed before the delete, so a malformed file throws before any stored row
        // is removed.
        if (replace) {
            // Rows saved with builtIn false, such as products the user adds, do not match this
            // selection and survive a reload.
            context.getContentResolver().delete(contentUri, "builtIn = ?", new String[] {"1"});
        }
        return rows;
    }

    private static boolean isForThisCountry(JSONObject row) throws JSONException {
        String countryCode = row.getString("countryCode");
        // The comparison is exact and case-sensitive against the default locale's region code. For
        // example, a row with "PL" is active only when the device region is "PL", and a device
        // with an empty region activates only the rows whose code is empty.
        return countryCode.isEmpty() || countryCode.equals(Locale.getDefault().getCountry());
    }
}

/*
 * Checks the first start against the raw JSON data files: every row is loaded, and the
 * calculator's spinners offer only the rows active for the US. Creating the application again and
 * starting once more leaves the row counts equal to those of the files.
 */
package pl.renrolio.kitchencalculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.widget.Spinner;

import java.util.Scanner;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;
import pl.renrolio.kitchencalculator.free.db.content.ProductColumns;
import pl.renrolio.kitchencalculator.free.db.content.UnitColumns;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads the whole raw resource, since the \A delimiter makes next() return the entire stream.
     * Returns {rows, active}, counting a row as active when its countryCode is empty or US; for
     * example, codes "US", "US" and "PL" give {3, 2}.
     */
    private static int[] rowsAndActiveHere(int rawId) throws Exception {
        JSONArray rows = new JSONArray(new Scanner(RuntimeEnvironment.getApplication().getResources()
                .openRawResource(rawId)).useDelimiter("\\A").next());
        int active = 0;
        for (int i = 0; i < rows.length(); i++) {
            String country = rows.getJSONObject(i).getString("countryCode");
            if (country.isEmpty() || country.equals("US")) {
                active++;
            }
        }
        return new int[] {rows.length(), active};
    }

    @Test
    public void firstStartFillsTheCalculatorFromTheDataFilesAndASecondStartAddsNoCopies() throws Exception {
        int[] units = rowsAndActiveHere(R.raw.units);
        int[] products = rowsAndActiveHere(R.raw.products);

        MainActivity activity = Host.start().get();

        assertTrue(activity.getActionBar().isShowing());
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0);
        assertEquals("Kitchen Calculator", activity.getTitle().toString());
        // Both unit spinners offer the same active set.
        assertEquals(products[1], ((Spinner) activity.findViewById(R.id.productsSpinner)).getCount());
        assertEquals(units[1], ((Spinner) activity.findViewById(R.id.units1Spinner)).getCount());
        assertEquals(units[1], ((Spinner) activity.findViewById(R.id.units2Spinner)).getCount());

        // Running the application's onCreate again and then starting once more must add no copies,
        // so the totals still match the files.
        RuntimeEnvironment.getApplication().onCreate();
        Host.start();

        assertEquals(units[0], Host.count(UnitColumns.contentUri, null));
        assertEquals(products[0], Host.count(ProductColumns.contentUri, null));
    }
}

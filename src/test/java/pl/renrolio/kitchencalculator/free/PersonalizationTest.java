/*
 * Robolectric tests of the personalization screen and of reloading the built-in units and
 * products. They cover returning to the calculator by up or by back, the stored default-units
 * choice and the customize button it hides, and the reload of locale defaults at the next resume
 * once that choice is turned back on. They also cover the reload after a locale-change broadcast
 * and a forced reload through MyApplication that keeps the rows the user added. upShown and
 * offered read the action bar and a spinner for these checks.
 */
package pl.renrolio.kitchencalculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;
import pl.renrolio.kitchencalculator.free.db.content.ProductColumns;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;
import pl.renrolio.kitchencalculator.free.db.content.UnitColumns;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;
import pl.renrolio.kitchencalculator.free.utils.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PersonalizationTest {

    /**
     * Up counts as shown when the DISPLAY_HOME_AS_UP bit of the action bar's display options is
     * set.
     */
    private static boolean upShown(MainActivity activity) {
        return (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /**
     * Scans every item of the spinner by name; an empty spinner gives false.
     */
    private static boolean offered(MainActivity activity, int spinnerId, String name) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (Host.name(spinner.getAdapter().getItem(i)).equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void upAndBackReturnToTheCalculatorWhereUpIsHidden() {
        MainActivity activity = Host.start().get();
        // The calculator hides up, while personalization shows it; both up (android.R.id.home) and
        // back remove it again.
        assertFalse(upShown(activity));

        Host.menu(activity, R.id.action_personalization);
        assertEquals("Personalization", activity.getTitle().toString());
        assertTrue(upShown(activity));

        Host.menu(activity, android.R.id.home);
        assertEquals("Kitchen Calculator", activity.getTitle().toString());
        assertFalse(upShown(activity));

        Host.menu(activity, R.id.action_personalization);
        activity.onBackPressed();
        Host.idle();
        assertEquals("Kitchen Calculator", activity.getTitle().toString());
        assertFalse(upShown(activity));
        // The shown products spinner confirms that the calculator view is back, not only its
        // title.
        assertTrue(activity.findViewById(R.id.productsSpinner).isShown());
    }

    @Test
    public void theDefaultUnitsCheckboxStoresTheChoiceAndHidesCustomizeUnitsWhileOn() {
        MainActivity activity = Host.start().get();
        Host.menu(activity, R.id.action_personalization);
        CheckBox defaultUnits = activity.findViewById(R.id.defaultUnitsCheckBox);
        View customizeUnits = activity.findViewById(R.id.customizeUnitsButton);
        // Default units start on, with the customize button GONE.
        assertTrue(defaultUnits.isChecked());
        assertEquals(View.GONE, customizeUnits.getVisibility());

        defaultUnits.performClick();
        // The preference is written by the click itself, with no save step.
        assertFalse(AppPreferences.getUseDefaultUnits(activity));
        assertEquals(View.VISIBLE, customizeUnits.getVisibility());

        activity.onBackPressed();
        Host.idle();
        Host.menu(activity, R.id.action_personalization);
        // The unticked checkbox and the visible button both survive leaving the screen and opening
        // it again.
        assertFalse(((CheckBox) activity.findViewById(R.id.defaultUnitsCheckBox)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.customizeUnitsButton).getVisibility());
    }

    @Test
    public void turningDefaultUnitsOnReloadsTheLocaleDefaultsAtTheNextResume() {
        ActivityController<MainActivity> controller = Host.start();
        MainActivity activity = controller.get();
        Host.menu(activity, R.id.action_personalization);
        activity.findViewById(R.id.defaultUnitsCheckBox).performClick();
        activity.findViewById(R.id.customizeUnitsButton).performClick();
        // Kilogram starts active and decagram inactive, so the two clicks after this swap them.
        Host.idle();
        ((CheckBox) Host.row(activity, "kilogram").findViewById(R.id.isInSetCheckBox)).performClick();
        ((CheckBox) Host.row(activity, "decagram").findViewById(R.id.isInSetCheckBox)).performClick();
        activity.onBackPressed();
        Host.idle();
        // Default units go back on here, yet the spinner below still shows the custom choice,
        // because the reload waits for the next resume.
        activity.findViewById(R.id.defaultUnitsCheckBox).performClick();
        activity.onBackPressed();
        Host.idle();
        assertFalse(offered(activity, R.id.units1Spinner, "kilogram"));
        assertTrue(offered(activity, R.id.units1Spinner, "decagram"));

        // The pause and resume bring back the locale defaults, with kilogram offered again and
        // decagram gone.
        controller.pause().resume();
        Host.menu(activity, R.id.action_personalization);
        activity.onBackPressed();
        Host.idle();

        assertTrue(offered(activity, R.id.units1Spinner, "kilogram"));
        assertFalse(offered(activity, R.id.units1Spinner, "decagram"));
    }

    @Test
    public void aLocaleChangeReloadsUnitsAndWhileDefaultUnitsAreOnProducts() {
        MainActivity activity = Host.start().get();
        Locale.setDefault(new Locale("pl", "PL"));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        Host.idle();

        // Under pl_PL, decagram is active and cup is not, and the product list switches as well,
        // since default units are on.
        assertEquals(1, Host.count(UnitColumns.contentUri, "name = ? AND isActive = 1", "decagram"));
        assertEquals(0, Host.count(UnitColumns.contentUri, "name = ? AND isActive = 1", "cup"));
        assertTrue(offered(activity, R.id.productsSpinner, "poppy seed"));
        assertFalse(offered(activity, R.id.productsSpinner, "maple syrup"));

        // With default units off, the next locale change still reloads units (cup is active again
        // under US). It leaves products as they were: poppy seed stays offered and maple syrup
        // stays inactive.
        AppPreferences.setUseDefaultUnits(activity, false);
        Locale.setDefault(Locale.US);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        Host.idle();

        assertEquals(1, Host.count(UnitColumns.contentUri, "name = ? AND isActive = 1", "cup"));
        assertTrue(offered(activity, R.id.productsSpinner, "poppy seed"));
        assertEquals(0, Host.count(ProductColumns.contentUri, "name = ? AND isActive = 1", "maple syrup"));
    }

    @Test
    public void reloadingReplacesTheBuiltInRowsAndKeepsTheUsersOwn() throws Exception {
        MainActivity activity = Host.start().get();
        // The built-in counts are taken first, so the checks below prove that a forced reload
        // neither adds nor drops built-in rows.
        int builtInUnits = Host.count(UnitColumns.contentUri, "builtIn = 1");
        int builtInProducts = Host.count(ProductColumns.contentUri, "builtIn = 1");
        UnitRecord pinch = new UnitRecord();
        pinch.setName("pinch");
        pinch.setValue(0.3);
        // pinch is the user's own row and is not built in, since the total unit count below is the
        // built-in count plus one.
        pinch.setCountryCode("custom");
        pinch.save();
        ProductRecord honey = new ProductRecord();
        honey.setName("honey");
        honey.setDensity(1420);
        honey.save();

        // Called with true on tables already filled at start. The counts below show the built-in
        // rows replaced one for one and the user's rows kept, once each.
        MyApplication.loadUnits(activity, true);
        MyApplication.loadProducts(activity, true);

        assertEquals(builtInUnits, Host.count(UnitColumns.contentUri, "builtIn = 1"));
        assertEquals(builtInUnits + 1, Host.count(UnitColumns.contentUri, null));
        assertEquals(1, Host.count(UnitColumns.contentUri, "name = ?", "pinch"));
        assertEquals(builtInProducts, Host.count(ProductColumns.contentUri, "builtIn = 1"));
        assertEquals(1, Host.count(ProductColumns.contentUri, "name = ?", "honey"));
    }
}

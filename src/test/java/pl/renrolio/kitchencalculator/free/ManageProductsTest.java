/*
 * Exercises the product manager reached from personalization. openProducts navigates there, tick
 * and fillEditor drive the rows and the editor, and stored reads the provider directly, so each
 * check compares what the screen did with the saved ProductRecord. The tests cover checkbox ticks
 * saving at once, the products the calculator offers afterwards, opening the editor by tap or by
 * context menu, deleting, adding a product whose density comes from a weight and a volume, and
 * edits that keep their flags through a reload of the built-in rows.
 */
package pl.renrolio.kitchencalculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;
import pl.renrolio.kitchencalculator.free.db.content.ProductColumns;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;

@RunWith(RobolectricTestRunner.class)
public class ManageProductsTest {

    private static MainActivity openProducts() {
        MainActivity activity = Host.start().get();
        Host.menu(activity, R.id.action_personalization);
        activity.findViewById(R.id.customizeProductsButton).performClick();
        // Fragment transactions commit asynchronously, so the looper is drained before the product
        // list is looked up.
        Host.idle();
        return activity;
    }

    /**
     * Matches the name exactly and returns the first row, or null when none exists, which is how
     * the tests see a deletion or a save that never happened.
     */
    private static ProductRecord stored(String name) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(ProductColumns.contentUri,
                ProductRecord.projection, "name = ?", new String[] {name}, null)) {
            return cursor.moveToFirst() ? ProductRecord.fromCursor(cursor) : null;
        }
    }

    private static void tick(MainActivity activity, String name, int checkBoxId) {
        ((CheckBox) Host.row(activity, name).findViewById(checkBoxId)).performClick();
        // The tests read the provider right after this, so a tick must save without the Save menu.
        Host.idle();
    }

    /**
     * Fills in order name, weight and its unit, volume and its unit, then presses Save. When the
     * weight is empty, nothing is stored.
     */
    private static void fillEditor(MainActivity activity, String name, String weight, String weightUnit,
            String volume, String volumeUnit) {
        ((EditText) activity.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) activity.findViewById(R.id.weightEditText)).setText(weight);
        Host.pick(activity, R.id.weightsSpinner, weightUnit);
        ((EditText) activity.findViewById(R.id.volumeEditText)).setText(volume);
        Host.pick(activity, R.id.volumeSpinner, volumeUnit);
        Host.menu(activity, R.id.save);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tickingActiveOrFavouriteSavesAtOnceAndTheCalculatorOffersExactlyTheActiveProducts() {
        MainActivity activity = openProducts();
        ListView list = activity.findViewById(android.R.id.list);
        // The list shows every product, active or not, because the count uses no selection.
        assertEquals(Host.count(ProductColumns.contentUri, null), list.getAdapter().getCount());

        // Each tick flips the stored flag: poppy seed becomes active and water becomes inactive.
        tick(activity, "poppy seed", R.id.isInSetCheckBox);
        tick(activity, "water", R.id.isInSetCheckBox);
        tick(activity, "milk", R.id.favCheckbox);

        assertTrue(stored("poppy seed").isActive());
        assertFalse(stored("water").isActive());
        assertTrue(stored("milk").isFavorited());
        assertTrue(((CheckBox) Host.row(activity, "milk").findViewById(R.id.favCheckbox)).isChecked());
        // Inactive rows draw their name in textColorInActive.
        assertEquals(activity.getColor(R.color.textColorInActive),
                ((TextView) Host.row(activity, "water").findViewById(R.id.nameTextView)).getCurrentTextColor());
        // The two back presses leave the product list and then personalization, returning to the
        // calculator.
        activity.onBackPressed();
        activity.onBackPressed();
        Host.idle();
        Spinner products = activity.findViewById(R.id.productsSpinner);
        // The calculator spinner must offer exactly the rows with isActive = 1, and each offered
        // name must be active in the store.
        assertEquals(Host.count(ProductColumns.contentUri, "isActive = 1"), products.getCount());
        for (int i = 0; i < products.getCount(); i++) {
            assertTrue(stored(Host.name(products.getAdapter().getItem(i))).isActive());
        }
    }

    @Test
    public void tapOrEditOpensTheEditorWithOneBasicVolumeAgainstTheDensityAndDeleteAndHelpWork() {
        MainActivity activity = openProducts();

        ListView list = activity.findViewById(android.R.id.list);
        View sugar = Host.row(activity, "sugar");
        list.performItemClick(sugar, list.getPositionForView(sugar), 0);
        Host.idle();
        assertEquals("Edit sugar", activity.getTitle().toString());
        assertEquals("sugar", text(activity, R.id.nameEditText));
        // Sugar's density of 850 g/l is shown as 850.0 gram against a volume of 1 litre.
        assertEquals("850.0", text(activity, R.id.weightEditText));
        assertEquals("gram", Host.name(((Spinner) activity.findViewById(R.id.weightsSpinner)).getSelectedItem()));
        assertEquals("1", text(activity, R.id.volumeEditText));
        assertEquals("litre", Host.name(((Spinner) activity.findViewById(R.id.volumeSpinner)).getSelectedItem()));

        activity.onBackPressed();
        Host.idle();
        Host.contextMenu(Host.row(activity, "milk"), "Edit");
        assertEquals("milk", text(activity, R.id.nameEditText));

        activity.onBackPressed();
        Host.idle();
        // The list is looked up again after the delete, so the count is taken from the list now on
        // screen.
        Host.contextMenu(Host.row(activity, "butter"), "Delete");
        assertNull(stored("butter"));
        list = activity.findViewById(android.R.id.list);
        assertEquals(Host.count(ProductColumns.contentUri, null), list.getAdapter().getCount());

        Host.menu(activity, R.id.help);
        assertEquals(activity.getString(R.string.help_products),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void addStoresTheDensityOfAnActiveProductThatTheCalculatorConvertsAndNothingWithoutAWeight() {
        MainActivity activity = openProducts();

        Host.menu(activity, R.id.addItem);
        fillEditor(activity, "honey", "", "gram", "1", "cup");
        // With an empty weight nothing is stored, and the editor stays open under the title "Add
        // product".
        assertNull(stored("honey"));
        assertEquals("Add product", activity.getTitle().toString());
        fillEditor(activity, "honey", "300", "gram", "1", "cup");

        ProductRecord honey = stored("honey");
        // 300 g per cup of 236.59 ml gives 300 / 236.59 × 1000 = 1268.02 g/l.
        assertEquals(300 / 236.59 * 1000, honey.getDensity(), 0.01);
        assertTrue(honey.isActive());
        assertFalse(honey.isFavorited());
        // row throws if honey is not listed, so this line checks that the list shows the new
        // product.
        Host.row(activity, "honey");

        activity.onBackPressed();
        activity.onBackPressed();
        Host.idle();
        ((EditText) activity.findViewById(R.id.quantityEditText)).setText("2");
        Host.pick(activity, R.id.units1Spinner, "cup");
        Host.pick(activity, R.id.productsSpinner, "honey");
        Host.pick(activity, R.id.units2Spinner, "gram");
        // 2 cups is 473.18 ml, and 473.18 ml × 1.26802 g/ml = 600.0 g.
        assertEquals("600.0 (gram)", text(activity, R.id.result));
    }

    @Test
    public void editingKeepsTheFlagsAndDeleteInTheEditorRemovesTheProduct() throws Exception {
        MainActivity activity = openProducts();
        Host.menu(activity, R.id.addItem);
        fillEditor(activity, "honey", "1420", "gram", "1", "litre");
        // Honey is favourited before the edit so that the check after the edit can show the flag
        // was kept.
        tick(activity, "honey", R.id.favCheckbox);

        Host.contextMenu(Host.row(activity, "honey"), "Edit");
        fillEditor(activity, "acacia honey", "1.4", "kilogram", "1", "litre");

        ProductRecord edited = stored("acacia honey");
        // 1.4 kilogram per 1 litre is stored as 1400 g/l, so the weight unit scales the density.
        assertEquals(1400, edited.getDensity(), 0.01);
        assertTrue(edited.isActive());
        assertTrue(edited.isFavorited());
        assertFalse(edited.isBuiltIn());
        // A replace deletes only rows with builtIn = 1 before re-adding the built-in products, so
        // the user's acacia honey survives.
        MyApplication.loadProducts(activity, true);
        assertTrue(stored("acacia honey") != null);

        Host.contextMenu(Host.row(activity, "acacia honey"), "Edit");
        // The delete item of the editor's menu removes the product that is being edited.
        Host.menu(activity, R.id.delete);
        assertNull(stored("acacia honey"));
    }
}

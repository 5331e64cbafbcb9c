/*
 * Robolectric tests of the unit management screen, driven from the calculator as a user would
 * drive it, with results read back from the unit table through the content resolver. openUnits
 * brings each UI test to the unit list, stored reads one unit by name, and assertEditorShows
 * checks the editor opened for an existing unit. The tests show that ticks, edits, additions and
 * deletions reach both the stored rows and the calculator's unit spinner. The last test uses
 * UnitRecord alone to pin down its insert, partial update and delete.
 */
package pl.renrolio.kitchencalculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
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
import pl.renrolio.kitchencalculator.free.db.content.UnitColumns;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

@RunWith(RobolectricTestRunner.class)
public class ManageUnitsTest {

    /**
     * Default units must be unticked first, because the customize button stays hidden while they
     * are on. The path runs from the calculator to personalization to the unit list.
     */
    private static MainActivity openUnits() {
        MainActivity activity = Host.start().get();
        Host.menu(activity, R.id.action_personalization);
        activity.findViewById(R.id.defaultUnitsCheckBox).performClick();
        activity.findViewById(R.id.customizeUnitsButton).performClick();
        Host.idle();
        return activity;
    }

    /**
     * Gives the first row with this name, or null when there is none, which the deletion checks
     * rely on. The cursor is closed either way.
     */
    private static UnitRecord stored(String name) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(UnitColumns.contentUri,
                UnitRecord.projection, "name = ?", new String[] {name}, null)) {
            return cursor.moveToFirst() ? UnitRecord.fromCursor(cursor) : null;
        }
    }

    /**
     * An existing unit opens with itself as the reference unit and a value of 1, so it reads as
     * one of itself.
     */
    private static void assertEditorShows(MainActivity activity, String name) {
        assertEquals("Edit " + name, activity.getTitle().toString());
        assertEquals(name, ((EditText) activity.findViewById(R.id.nameEditText)).getText().toString());
        assertEquals("1", ((EditText) activity.findViewById(R.id.valueEditText)).getText().toString());
        assertEquals(name, Host.name(((Spinner) activity.findViewById(R.id.unitsSpinner)).getSelectedItem()));
    }

    @Test
    public void tickingAUnitSavesItAtOnceAndTheCalculatorOffersExactlyTheActiveUnits() {
        MainActivity activity = openUnits();
        ListView list = activity.findViewById(android.R.id.list);
        // The list holds every unit, inactive ones included, so its size equals an unfiltered
        // count of the table.
        assertEquals(Host.count(UnitColumns.contentUri, null), list.getAdapter().getCount());
        CheckBox decagram = Host.row(activity, "decagram").findViewById(R.id.isInSetCheckBox);
        // Decagram starts inactive and gram starts active, so the two clicks below turn one on and
        // the other off.
        assertFalse(decagram.isChecked());

        decagram.performClick();
        Host.idle();
        ((CheckBox) Host.row(activity, "gram").findViewById(R.id.isInSetCheckBox)).performClick();
        Host.idle();

        // There is no save step: a tick is written to the table as soon as it is clicked.
        assertTrue(stored("decagram").isActive());
        assertFalse(stored("gram").isActive());
        // Active names take abColor and inactive ones take textColorInActive.
        assertEquals(activity.getColor(R.color.abColor),
                ((TextView) Host.row(activity, "decagram").findViewById(R.id.nameTextView)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.textColorInActive),
                ((TextView) Host.row(activity, "gram").findViewById(R.id.nameTextView)).getCurrentTextColor());
        // The first back leaves the list for personalization, and the second returns to the
        // calculator.
        activity.onBackPressed();
        activity.onBackPressed();
        Host.idle();
        Spinner units = activity.findViewById(R.id.units1Spinner);
        // The spinner offers exactly the active rows: the count matches, and every item it lists
        // is stored as active.
        assertEquals(Host.count(UnitColumns.contentUri, "isActive = 1"), units.getCount());
        for (int i = 0; i < units.getCount(); i++) {
            assertTrue(stored(Host.name(units.getAdapter().getItem(i))).isActive());
        }
    }

    @Test
    public void tapOrEditOpensTheEditorFilledWithTheUnitInAnyRow() {
        MainActivity activity = openUnits();
        ListView list = activity.findViewById(android.R.id.list);

        // Position and id are passed as 0, so this check relies on the screen taking the unit from
        // the clicked view, or on gram being the first row.
        list.performItemClick(Host.row(activity, "gram"), 0, 0);
        Host.idle();
        assertEditorShows(activity, "gram");

        // Back from the editor lands on the list again, where the pound row can then be found.
        activity.onBackPressed();
        Host.idle();
        Host.contextMenu(Host.row(activity, "pound"), "Edit");
        assertEditorShows(activity, "pound");
    }

    @Test
    public void deleteRemovesTheUnitAndHelpShowsHelp() {
        MainActivity activity = openUnits();

        // The row is gone from both the table and the list straight after the menu action, with no
        // separate save.
        Host.contextMenu(Host.row(activity, "ounce"), "Delete");

        assertEquals(null, stored("ounce"));
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(Host.count(UnitColumns.contentUri, null), list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The list adapter's items are UnitRecord objects, compared here by name.
            assertFalse("ounce".equals(((UnitRecord) list.getAdapter().getItem(i)).getName()));
        }

        Host.menu(activity, R.id.help);
        assertEquals(activity.getString(R.string.help_units),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void addSavesANumberOfTheReferenceUnitAsAnInactiveCustomUnitOfItsKind() {
        MainActivity activity = openUnits();

        Host.menu(activity, R.id.addItem);
        ((EditText) activity.findViewById(R.id.nameEditText)).setText("dessert spoon");
        // A lone decimal point, as typed on the way to ".5", leaves the editor open.
        ((EditText) activity.findViewById(R.id.valueEditText)).setText(".");
        ((EditText) activity.findViewById(R.id.valueEditText)).setText("2");
        Host.pick(activity, R.id.unitsSpinner, "teaspoon");
        Host.menu(activity, R.id.save);

        // The value is stored in the reference unit's terms. 2 teaspoons came out as 10.0, so
        // teaspoon's stored value is 5. The new unit takes teaspoon's kind (not a weight) and
        // starts inactive.
        UnitRecord added = stored("dessert spoon");
        assertEquals(10.0, added.getValue(), 1e-9);
        assertFalse(added.isWeight());
        assertFalse(added.isActive());
        // No accessor for countryCode is used here, so the column is read straight from the
        // provider; new units get "custom".
        try (Cursor cursor = activity.getContentResolver().query(UnitColumns.contentUri, new String[] {"countryCode"},
                "name = ?", new String[] {"dessert spoon"}, null)) {
            cursor.moveToFirst();
            assertEquals("custom", cursor.getString(0));
        }
        // The result is unused; only the lookup of the new row in the list is exercised.
        Host.row(activity, "dessert spoon");
    }

    @Test
    public void editingKeepsTheActiveFlagAndDeleteInTheEditorRemovesTheUnit() {
        MainActivity activity = openUnits();

        // Kilogram is active in the first-start data, and the check after saving depends on that.
        Host.contextMenu(Host.row(activity, "kilogram"), "Edit");
        ((EditText) activity.findViewById(R.id.nameEditText)).setText("kilo");
        ((EditText) activity.findViewById(R.id.valueEditText)).setText("2");
        Host.menu(activity, R.id.save);

        UnitRecord edited = stored("kilo");
        assertTrue(edited.isActive());
        // The reference spinner was left on kilogram itself, so 2 means 2 kilograms. 2 × 1000 =
        // 2000, which puts kilogram's stored value at 1000.
        assertEquals(2000.0, edited.getValue(), 1e-9);

        Host.contextMenu(Host.row(activity, "kilo"), "Edit");
        // Delete in the editor's own menu removes the row, just as Delete in the context menu
        // does.
        Host.menu(activity, R.id.delete);
        assertEquals(null, stored("kilo"));
    }

    @Test
    public void aSaveInsertsANewRecordAndUpdatesOnlyTheFieldsSetSinceItWasRead() {
        Host.start();
        UnitRecord pinch = new UnitRecord();
        pinch.setName("pinch");
        pinch.setValue(0.3);
        // pinch has id 0 until it is saved, so save inserts it and takes the new row's id, which
        // the check below compares.
        pinch.save();
        UnitRecord first = stored("pinch");
        // These are two readings of the same row, and each is saved after one change of its own.
        UnitRecord second = stored("pinch");
        assertEquals(pinch.getId(), first.getId());

        first.setName("small pinch");
        first.save();
        second.setActive(true);
        // second writes only isActive. Had it written every field, the old name "pinch" would come
        // back and the lookup below would find nothing.
        second.save();

        UnitRecord both = stored("small pinch");
        assertTrue(both.isActive());
        // The value set before the first save is left untouched by both partial updates.
        assertEquals(0.3, both.getValue(), 1e-9);

        both.delete();
        assertEquals(null, stored("small pinch"));
    }
}

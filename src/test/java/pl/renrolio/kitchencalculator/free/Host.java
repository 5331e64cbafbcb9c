/*
 * Gives the tests one way to run and drive the app. start builds MainActivity through its
 * lifecycle and drains the main looper, and every action helper (menu, pick, row, contextMenu)
 * ends with idle, so posted work has run before a test reads any view. name turns any adapter item
 * into its display name, and count queries the content provider directly so that tests can compare
 * the screen with the stored rows.
 */
package pl.renrolio.kitchencalculator.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

/** Test helper: starts MainActivity as the host does, and drives it as a person would. */
public class Host {

    public static ActivityController<MainActivity> start() {
        // setup drives create, start, resume and visible; each call builds a new activity on the
        // same application.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** The name of a list's or spinner's item: a record, or a unit's cursor row. */
    public static String name(Object item) {
        // Unit spinners give cursor rows, because UnitSpinnerAdapter keeps CursorAdapter's
        // getItem; product spinners give ProductRecord. An item of any other type ends in
        // ClassCastException.
        if (item instanceof Cursor) {
            return UnitRecord.fromCursor((Cursor) item).getName();
        }
        return item instanceof UnitRecord ? ((UnitRecord) item).getName() : ((ProductRecord) item).getName();
    }

    public static void pick(Activity activity, int spinnerId, String name) {
        Spinner spinner = activity.findViewById(spinnerId);
        // The first item whose name matches exactly is picked; if none matches, the caller gets an
        // AssertionError.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name(spinner.getAdapter().getItem(i)).equals(name)) {
                // Idling after setSelection lets the spinner's selection callback run, so the
                // caller reads an updated result.
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /** Scrolls the list on screen to the row of the name given, and returns that row. */
    public static View row(Activity activity, String name) {
        idle();
        ListView list = activity.findViewById(android.R.id.list);
        for (int position = 0; position < list.getCount(); position++) {
            if (name(list.getItemAtPosition(position)).equals(name)) {
                // Selecting the row scrolls it into view so that it gets a child view.
                list.setSelection(position);
                idle();
                // getChildAt takes an index among the visible children only. For example, position
                // 12 with first visible position 9 gives child 3.
                return list.getChildAt(position - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Long-presses a row and picks the item of its context menu with the title given. */
    public static void contextMenu(View row, String title) {
        row.performLongClick();
        idle();
        // The latest AlertDialog is taken as the context menu, and its items are compared by their
        // toString.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            if (menu.getListView().getItemAtPosition(i).toString().equals(title)) {
                shadowOf(menu).clickOnItem(i);
                idle();
                return;
            }
        }
        throw new AssertionError(title + " is not in the context menu");
    }

    public static int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, selection,
                args.length == 0 ? null : args, null)) {
            return cursor.getCount();
        }
    }
}

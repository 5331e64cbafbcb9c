package pl.renrolio.kitchencalculator.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

/** Test helper: starts MainActivity as the host does, and drives it as a person would. */
public class Host {

    public static ActivityController<MainActivity> start() {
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

    /** The name of a spinner's item: a product record, or a unit's cursor row. */
    public static String name(Object item) {
        return item instanceof Cursor ? UnitRecord.fromCursor((Cursor) item).getName() : ((ProductRecord) item).getName();
    }

    public static void pick(Activity activity, int spinnerId, String name) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name(spinner.getAdapter().getItem(i)).equals(name)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /** The row of the list on screen whose name view shows the name given. */
    public static View row(Activity activity, String name) {
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.nameTextView)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    public static int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, selection,
                args.length == 0 ? null : args, null)) {
            return cursor.getCount();
        }
    }
}

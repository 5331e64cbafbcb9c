package pl.renrolio.kitchencalculator.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;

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

    public static int count(Uri uri, String selection, String... args) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, selection,
                args.length == 0 ? null : args, null)) {
            return cursor.getCount();
        }
    }
}

/*
 * The start, run by the README's start command: it does the host's part under Robolectric and no
 * more. It binds the billing stand-in where the store would be, creates MainActivity through its
 * lifecycle (the manifest's MyApplication first) and prints what the calculator screen shows.
 */
package pl.renrolio.kitchencalculator.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.b.a.a.BillingServiceStandIn;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

/**
 * Runs as a single JUnit test so that the whole Android stack is simulated under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // This is the intent the app binds its billing service with. Registering it makes that
        // bind connect to a BillingServiceStandIn holding prices for the skus "donnation",
        // "donnation_1" and "donnation_2".
        Intent store = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(store,
                new ComponentName("com.android.vending", "InAppBillingService"),
                new BillingServiceStandIn(Map.of("donnation", "$0.99", "donnation_1", "$2.99", "donnation_2", "$4.99")));

        // setup drives create, start and resume. The manifest's MyApplication is created before
        // this, so the first-launch load of units and products has already run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs the work posted during startup, so the spinners hold their
        // rows and a result is shown before anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        Spinner products = activity.findViewById(R.id.productsSpinner);
        Spinner from = activity.findViewById(R.id.units1Spinner);
        Spinner to = activity.findViewById(R.id.units2Spinner);
        System.out.println("== " + activity.getTitle() + " ==");
        System.out.println("quantity: " + ((EditText) activity.findViewById(R.id.quantityEditText)).getText());
        // Unit spinner items are cursors moved to their row, because UnitSpinnerAdapter keeps
        // CursorAdapter's getItem. Product items come from ProductSpinnerAdapter.getItem as
        // ProductRecord.
        System.out.println("from:     " + UnitRecord.fromCursor((Cursor) from.getSelectedItem()).getName());
        System.out.println("product:  " + ((ProductRecord) products.getSelectedItem()).getName());
        System.out.println("to:       " + UnitRecord.fromCursor((Cursor) to.getSelectedItem()).getName());
        // The printed result reflects whatever the spinners select by default together with the
        // default quantity.
        System.out.println("result:   " + ((TextView) activity.findViewById(R.id.result)).getText());
    }
}

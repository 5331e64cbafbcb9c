/*
 * Checks the donation flow against a billing service bound under Robolectric. bindStore registers
 * a service object for the store's bind intent before MainActivity starts. After the donate area
 * is tapped, donate polls until the reply to the details query shows a dialog or a toast. With no
 * service bound, or with a response code other than success, a toast shows the code; purchase
 * results under request code 1001 thank the user only when their data names a productId.
 */
package pl.renrolio.kitchencalculator.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.b.a.a.BillingServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DonateTest {
    /**
     * Three skus with their price labels; the labels are expected in the dialog exactly as given.
     */
    private static final Map<String, String> PRICES = Map.of("donnation", "$1", "donnation_1", "$3", "donnation_2", "$5");

    /**
     * Any later bind for the store intent (this action, package com.android.vending) connects to
     * the given service; the tests call this before Host.start.
     */
    private static void bindStore(com.b.a.a.b service) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), service);
    }

    /** Taps the donate area, then waits in bounded steps for what the details query posts back. */
    private static <T> T donate(Activity activity, Supplier<T> shown) throws InterruptedException {
        activity.findViewById(R.id.donateClickableLinearLayout).performClick();
        // The loop runs up to 500 rounds of idle plus a 10 ms sleep, about five seconds. Sleeping
        // lets other threads finish before the next idle runs what they posted to the main looper.
        // The first non-null value returned by the supplier ends the wait.
        for (int step = 0; step < 500; step++) {
            Host.idle();
            T result = shown.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing was shown");
    }

    @Test
    public void donateListsThePricesAndPickingOneAsksForItsBuyIntent() throws Exception {
        List<String> asked = new ArrayList<>();
        // The subclass records every sku passed to the five-argument a, then delegates, so the
        // reply itself is unchanged.
        bindStore(new BillingServiceStandIn(PRICES) {
            @Override
            public Bundle a(int apiVersion, String packageName, String sku, String type, String payload) {
                asked.add(sku);
                return super.a(apiVersion, packageName, sku, type, payload);
            }
        });
        MainActivity activity = Host.start().get();

        AlertDialog dialog = donate(activity, ShadowAlertDialog::getLatestAlertDialog);
        // The dialog lists the price labels in the order $1, $3, $5.
        assertArrayEquals(new CharSequence[] {"$1", "$3", "$5"}, shadowOf(dialog).getItems());

        // Clicking index 1 sends names.get(1), following the index pairing of showDonationOptions,
        // so exactly "donnation_1" reaches the service and no activity for result is started
        // afterwards.
        shadowOf(dialog).clickOnItem(1);
        assertEquals(List.of("donnation_1"), asked);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void withNoBillingServiceTheToastEndsInErrorCodeMinusOne() throws Exception {
        // Nothing is bound for the store intent here, and the toast must end in -1.
        MainActivity activity = Host.start().get();

        assertEquals("Donnation not available, error code:-1", donate(activity, ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void anotherResponseCodeOfTheServiceShowsInTheToast() throws Exception {
        // The subclass keeps the service's own reply from the four-argument a but overwrites its
        // RESPONSE_CODE with 6, and that 6 must appear in the toast.
        bindStore(new BillingServiceStandIn(PRICES) {
            @Override
            public Bundle a(int apiVersion, String packageName, String type, Bundle skus) {
                Bundle response = super.a(apiVersion, packageName, type, skus);
                response.putInt("RESPONSE_CODE", 6);
                return response;
            }
        });
        MainActivity activity = Host.start().get();

        assertEquals("Donnation not available, error code:6", donate(activity, ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void aPurchaseResultThanksOnlyWhenItNamesTheProduct() {
        MainActivity activity = Host.start().get();

        // Request code 1001 with RESULT_OK: purchase data that names a productId shows the thanks
        // toast, while data with only an orderId shows the failure toast.
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"donnation\"}"));
        assertEquals("You've made donation. Thanks!", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"orderId\":\"1\"}"));
        assertEquals("Failed to make donnation!", ShadowToast.getTextOfLatestToast());
    }
}

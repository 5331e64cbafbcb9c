/*
 * Holds two static UI helpers. showDonationOptions builds an item dialog titled R.string.donate
 * from the price labels and passes clicks to PurchaseDialogListener together with names and the
 * billing service. hideKeyboard closes the soft keyboard shown for a field's window.
 */
package pl.renrolio.kitchencalculator.free.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;

import pl.renrolio.kitchencalculator.free.R;

public class BillingUtils {

    /**
     * Lists the donation prices; picking one asks the billing service to buy the item of the same
     * index in names.
     */
    public static void showDonationOptions(Activity activity, ArrayList prices, ArrayList names,
            com.b.a.a.a billingService) {
        new AlertDialog.Builder(activity).setTitle(R.string.donate)
                .setItems((CharSequence[]) prices.toArray(new CharSequence[0]),
                        new PurchaseDialogListener(names, billingService, activity))
                .show();
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the field, so the field must be attached to a window for
        // this call to find the keyboard's window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}

/*
 * Broadcast receiver that reloads products only when the default-units preference is on, and
 * reloads units on every broadcast.
 */
package pl.renrolio.kitchencalculator.free.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

import pl.renrolio.kitchencalculator.free.MyApplication;
import pl.renrolio.kitchencalculator.free.utils.AppPreferences;

public class LocaleChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (AppPreferences.getUseDefaultUnits(context)) {
            try {
                MyApplication.loadProducts(context,true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Units sit in their own try block, so a JSONException while loading products doesn't stop
        // the units from reloading.
        try {
            MyApplication.loadUnits(context,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

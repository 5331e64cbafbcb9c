/*
 * Queries the bound billing service for the details of three fixed in-app product ids and reports
 * the outcome on the UI thread. It runs on the worker thread that MainActivity.onDonateRequested
 * starts, reading activity.billingService during the run. A successful answer becomes parallel
 * price and id lists handed to DonationPriceUpdater; a nonzero response code goes to
 * ErrorToastRunnable, and a missing bundle goes to FailureToastRunnable with -1.
 */
package pl.renrolio.kitchencalculator.free.activities;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailsLoader implements Runnable {
    final MainActivity activity;

    ProductDetailsLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<String> products = new ArrayList<String>();
        products.add("donnation");
        products.add("donnation_1");
        products.add("donnation_2");

        Bundle querySkus = new Bundle();
        Bundle skuDetails = null;

        // With no bound service skuDetails stays null, which leads to the -1 failure toast.
        if (activity.billingService != null) {
            querySkus.putStringArrayList("ITEM_ID_LIST", products);

            try {
                // A RemoteException is only logged, and it also leaves skuDetails null.
                skuDetails = activity.billingService.a(3, activity.getPackageName(), "inapp", querySkus);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (skuDetails != null) {

            ArrayList<String> prices = new ArrayList<String>();
            ArrayList<String> names = new ArrayList<String>();

            int response = skuDetails.getInt("RESPONSE_CODE");
            // Response code 0 is the only one treated as success.
            if (response == 0 && skuDetails != null) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");

                for (String thisResponse : responseList) {

                    JSONObject object = null;
                    try {
                        object = new JSONObject(thisResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String sku = null;
                    try {
                        sku = object.getString("productId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String price = null;
                    try {
                        price = object.getString("price");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Both lists get an entry for every response, null where a field was missing,
                    // so index i in each list refers to the same product.
                    prices.add(price);
                    names.add(sku);


                }

                activity.runOnUiThread(new DonationPriceUpdater(this, prices, names));
            } else {
                int responseCode = response;
                activity.runOnUiThread(new ErrorToastRunnable(this, responseCode));
            }
        } else {
            int responseCode = -1;
            activity.runOnUiThread(new FailureToastRunnable(this, responseCode));
        }
    }
}

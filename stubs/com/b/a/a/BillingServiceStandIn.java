/*
 * Stand-in for the store's billing service, which is not rebuilt here. It answers item details for
 * the items asked for that its price list holds, and every buy request unpaid (billing
 * unavailable, no buy intent), so no purchase ever starts. The start and tests bind it where the
 * store would be.
 */
package com.b.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class BillingServiceStandIn extends b {
    static final int BILLING_UNAVAILABLE = 3;
    private final Map<String, String> prices;

    public BillingServiceStandIn(Map<String, String> prices) {
        this.prices = prices;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            if (prices.containsKey(sku)) {
                details.add(new JSONObject(Map.of("productId", sku, "price", prices.get(sku))).toString());
            }
        }
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    @Override
    public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle response = new Bundle();
        // Always unavailable and never a BUY_INTENT, whatever is asked; the store's own service
        // returns a buy intent for an item that can be bought.
        response.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
        return response;
    }
}

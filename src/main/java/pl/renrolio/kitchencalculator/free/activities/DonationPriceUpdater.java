/*
 * Carries the price and product-id lists built by ProductDetailsLoader onto the UI thread and
 * passes them to BillingUtils.showDonationOptions, together with the activity's billing service as
 * it stands when run executes.
 */
package pl.renrolio.kitchencalculator.free.activities;

import java.util.ArrayList;

import pl.renrolio.kitchencalculator.free.utils.BillingUtils;

class DonationPriceUpdater implements Runnable {
    final ProductDetailsLoader loader;
    final ArrayList names;
    final ArrayList prices;

    DonationPriceUpdater(ProductDetailsLoader loader, ArrayList prices, ArrayList names) {
        this.loader = loader;
        this.prices = prices;
        this.names = names;
    }

    @Override
    public void run() {
        BillingUtils.showDonationOptions(loader.activity, prices, names, loader.activity.billingService);
    }
}

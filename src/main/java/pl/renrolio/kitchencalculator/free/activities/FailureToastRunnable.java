/*
 * Shown on the UI thread when no SKU details bundle came back, because the billing service was
 * unbound or the remote call threw; the reported code is then -1.
 */
package pl.renrolio.kitchencalculator.free.activities;

import android.widget.Toast;

class FailureToastRunnable implements Runnable {
    final ProductDetailsLoader loader;
    final int errorCode;

    FailureToastRunnable(ProductDetailsLoader loader, int errorCode) {
        super();
        this.loader = loader;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        Toast.makeText(loader.activity, "Donnation not available, error code:" + errorCode,
                Toast.LENGTH_LONG).show();
    }
}

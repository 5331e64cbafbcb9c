/*
 * Shown on the UI thread when the SKU details query answers with a nonzero RESPONSE_CODE; the long
 * toast reports that code as the error.
 */
package pl.renrolio.kitchencalculator.free.activities;

import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
    final ProductDetailsLoader loader;
    final int errorCode;

    ErrorToastRunnable(ProductDetailsLoader loader, int errorCode) {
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

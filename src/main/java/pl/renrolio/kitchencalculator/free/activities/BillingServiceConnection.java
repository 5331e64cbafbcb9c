/*
 * Keeps MainActivity.billingService in step with the bound service: it is set from the binder
 * through com.b.a.a.b.a on connect and cleared to null on disconnect, which MainActivity.onDestroy
 * and ProductDetailsLoader both check.
 */
package pl.renrolio.kitchencalculator.free.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BillingServiceConnection implements ServiceConnection {
    final MainActivity activity;

    BillingServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        activity.billingService = com.b.a.a.b.a(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.billingService = null;
    }
}

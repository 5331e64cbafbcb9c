/*
 * Stand-in for the billing service interface's binder base (obfuscated "b", its Stub): a service in
 * this process is found through its binder; none is found through a null one.
 */
package com.b.a.a;

import android.os.Binder;
import android.os.IBinder;

public abstract class b extends Binder implements a {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    protected b() {
        attachInterface(this, DESCRIPTOR);
    }

    /** asInterface */
    public static a a(IBinder binder) {
        // A remote binder gives null here, whereas the AIDL-generated stub returns a proxy.
        return binder == null ? null : (a) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

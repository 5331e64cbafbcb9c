/*
 * Stand-in for the store's in-app billing service interface (obfuscated "a"): the two calls the
 * app makes.
 */
package com.b.a.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Only two calls; the store's interface has more, such as getPurchases.
 */
public interface a extends IInterface {
    /** getSkuDetails */
    Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /** getBuyIntent */
    Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;
}

/*
 * On a click in the dialog, the item's index picks a SKU from skus, and billingService.a is called
 * with 3, the package name, that SKU, "inapp" and null. If the returned Bundle holds a
 * PendingIntent under BUY_INTENT, its IntentSender is started for a result with request code 1001.
 * The outcome then arrives in the Activity's onActivityResult.
 */
package pl.renrolio.kitchencalculator.free.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

final class PurchaseDialogListener implements android.content.DialogInterface.OnClickListener
{
    final com.b.a.a.a billingService;
    final Context context;
    final ArrayList skus;

    PurchaseDialogListener(ArrayList arraylist, com.b.a.a.a billingservice, Context context1)
    {
        skus = arraylist;
        billingService = billingservice;
        context = context1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Dialog item positions must match the order of skus; an index past the end throws
        // IndexOutOfBoundsException.
        String s = (String)skus.get(i);
        Bundle bundle = null;
        Bundle bundle1;
        try
        {
            bundle1 = billingService.a(3, context.getPackageName(), s, "inapp", null);
        }
        catch (RemoteException remoteexception)
        {
            remoteexception.printStackTrace();
            bundle1 = null;
        }
        bundle = bundle1;
        if (bundle == null)
        {
            return;
        }
        PendingIntent pendingintent = (PendingIntent)bundle.getParcelable("BUY_INTENT");
        if (pendingintent == null)
        {
            return;
        }
        // The context is cast to Activity, so this listener needs an Activity; the three zeros are
        // the flag mask, flag values and extra flags.
        try
        {
            ((Activity)context).startIntentSenderForResult(pendingintent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
        }
        catch (IntentSender.SendIntentException sendintentexception)
        {
            sendintentexception.printStackTrace();
        }
    }
}

/*
 * Stand-in for Mechanoid's entry class (obfuscated "a", here a_2 beside the package of that name):
 * holds the application context that the database layer works through.
 */
package com.robotoworks.mechanoid;

import android.content.ContentResolver;
import android.content.Context;

public class a_2 {
    private static Context context;

    /** Mechanoid.init: called once by the application when it starts. */
    public static void init(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    /** getContentResolver */
    public static ContentResolver a() {
        return context.getContentResolver();
    }
}

/*
 * Stand-in for Mechanoid's entry class: holds the application context that the database layer works
 * through.
 */
package com.robotoworks.mechanoid;

import android.content.ContentResolver;
import android.content.Context;

public class Mechanoid {
    private static Context context;

    /** Called once by the application when it starts. */
    public static void init(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static ContentResolver getContentResolver() {
        return context.getContentResolver();
    }
}

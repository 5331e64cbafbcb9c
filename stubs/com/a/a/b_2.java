/*
 * Stand-in for the dialog builder library's builder (obfuscated "b", here b_2), handing on to the
 * platform AlertDialog.Builder.
 */
package com.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    private final AlertDialog.Builder builder;

    public b_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** title */
    public b_2 b(int title) {
        builder.setTitle(title);
        return this;
    }

    /** content */
    public b_2 a(int message) {
        builder.setMessage(message);
        return this;
    }

    /** icon */
    public b_2 c(int icon) {
        builder.setIcon(icon);
        return this;
    }

    /** positive button */
    public b_2 b(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** negative button */
    public b_2 a(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** neutral button */
    public b_2 c(int text, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
        return this;
    }

    /** build */
    public AlertDialog a() {
        return builder.create();
    }

    /** show */
    public AlertDialog b() {
        return builder.show();
    }
}

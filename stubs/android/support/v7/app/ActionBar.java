/*
 * Stand-in for the support library's ActionBar, handing on to the platform android.app.ActionBar.
 */
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setBackgroundDrawable */
    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    /** setDisplayShowHomeEnabled */
    public void a(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    /** setIcon; 0 shows none */
    public void a(int resId) {
        bar.setIcon(resId);
    }

    /** setDisplayHomeAsUpEnabled */
    public void b(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayUseLogoEnabled */
    public void c(boolean useLogo) {
        bar.setDisplayUseLogoEnabled(useLogo);
    }
}

/*
 * Stand-in for the support library's ActionBarActivity (obfuscated "e"): gives the action bar (h())
 * and reports Up (i()), handing on to the platform Activity's action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class e extends FragmentActivity {

    /** getSupportActionBar */
    public ActionBar h() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** onSupportNavigateUp */
    public boolean i() {
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return i();
    }
}

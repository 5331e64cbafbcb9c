/*
 * Stand-in for the support library's FragmentActivity: gives the activity's fragment manager (f())
 * and loader manager (g()), handing on to the platform Activity's fragment manager.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final LoaderManager loaderManager = new LoaderManager();

    /** getSupportFragmentManager */
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }

    /** getSupportLoaderManager */
    public LoaderManager g() {
        return loaderManager;
    }
}

/*
 * Stand-in for the support library's LoaderManager.LoaderCallbacks (obfuscated "ar").
 */
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.n;

public interface ar {
    /** onCreateLoader */
    n a(int id, Bundle args);

    /** onLoadFinished */
    void a(n loader, Object data);

    /** onLoaderReset */
    void a(n loader);
}

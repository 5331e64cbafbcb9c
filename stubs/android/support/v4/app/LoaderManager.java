/*
 * Stand-in for the support library's LoaderManager: starts the loader that the callbacks create,
 * and stops the one that it replaces under the same id.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.n;
import android.util.SparseArray;

public class LoaderManager {
    private final SparseArray<n> loaders = new SparseArray<>();

    /** initLoader */
    public void a(int id, Bundle args, ar callbacks) {
        n old = loaders.get(id);
        if (old != null) {
            old.stop();
        }
        n loader = callbacks.a(id, args);
        loaders.put(id, loader);
        loader.start(data -> callbacks.a(loader, data));
    }
}

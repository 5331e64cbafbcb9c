/*
 * Stand-in for the support library's FragmentManager, handing on to the platform
 * android.app.FragmentManager.
 */
package android.support.v4.app;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** popBackStack */
    public void c() {
        manager.popBackStack();
    }

    /** getBackStackEntryCount */
    public int d() {
        return manager.getBackStackEntryCount();
    }

    /** addOnBackStackChangedListener */
    public void a(u listener) {
        manager.addOnBackStackChangedListener(listener::a);
    }
}

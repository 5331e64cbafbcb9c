/*
 * Stand-in for the support library's FragmentManager.OnBackStackChangedListener (obfuscated "u").
 */
package android.support.v4.app;

public interface u {
    /** onBackStackChanged */
    void a();
}

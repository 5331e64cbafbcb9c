/*
 * Stand-in for the support library's Fragment, under the obfuscated names the app was built
 * against. It hands every call on to the platform android.app.Fragment.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        j();
    }

    @Override
    public final void onPause() {
        k();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        n();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        p();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        return b(item);
    }

    /** onAttach */
    public void a(Activity activity) {}

    /** onCreate */
    public void c(Bundle savedInstanceState) {}

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {}

    /** onResume */
    public void j() {}

    /** onPause */
    public void k() {}

    /** onDestroy */
    public void n() {}

    /** onDetach */
    public void p() {}

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) {}

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }

    /** onContextItemSelected */
    public boolean b(MenuItem item) {
        return false;
    }

    /** getActivity */
    public final FragmentActivity b() {
        return (FragmentActivity) getActivity();
    }

    /** setHasOptionsMenu */
    public final void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** getResources */
    public final Resources c() {
        return getResources();
    }

    /** getView */
    public final View h() {
        return getView();
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }
}

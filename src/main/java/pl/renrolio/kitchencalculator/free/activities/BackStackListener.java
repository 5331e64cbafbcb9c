package pl.renrolio.kitchencalculator.free.activities;

import android.app.FragmentManager;

/**
 * Recomputes the activity's home button each time the back stack changes.
 */
class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    final MainActivity activity;

    BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.updateHomeButton();
    }
}

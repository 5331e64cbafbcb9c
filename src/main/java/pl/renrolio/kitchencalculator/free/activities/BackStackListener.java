package pl.renrolio.kitchencalculator.free.activities;

import android.support.v4.app.u;

/**
 * Recomputes the activity's home button each time a() is called on this listener.
 */
class BackStackListener implements u {
    final MainActivity activity;

    BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.updateHomeButton();
    }
}

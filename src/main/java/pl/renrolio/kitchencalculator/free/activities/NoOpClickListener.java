/*
 * Click listener whose onClick does nothing; MainActivity keeps one as clickListener.
 */
package pl.renrolio.kitchencalculator.free.activities;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {}
}

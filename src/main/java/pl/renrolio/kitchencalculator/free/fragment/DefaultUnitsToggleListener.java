/*
 * Handles the default-units switch of the personalization screen. Each change writes
 * AppPreferences first, then shows or hides the given button, and finally sets MainActivity's
 * refresh flag to the new state.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import pl.renrolio.kitchencalculator.free.activities.MainActivity;
import pl.renrolio.kitchencalculator.free.utils.AppPreferences;

/**
 * Stores the choice, hides the button while default units are on, and flags MainActivity to
 * reload.
 */
class DefaultUnitsToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PersonalizationFragment fragment;
    /**
     * This button is hidden while default units are on and shown while they are off.
     */
    final Button button;

    DefaultUnitsToggleListener(PersonalizationFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The choice is stored before the refresh flag is set, so whatever MainActivity reloads
        // afterwards reads the new value.
        AppPreferences.setUseDefaultUnits(fragment.getActivity(), isChecked);

        if(isChecked) {
            // GONE also removes the button from the layout, unlike INVISIBLE.
            button.setVisibility(View.GONE);
        }
        else {
            button.setVisibility(View.VISIBLE);
        }

        MainActivity activity = (MainActivity) fragment.getActivity();
        // Unchecking sets the flag to false, which clears any pending reload. The host must be
        // MainActivity, or the cast throws.
        activity.setNeedsRefresh(isChecked);
    }
}

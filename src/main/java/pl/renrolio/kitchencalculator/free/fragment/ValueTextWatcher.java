/*
 * Parses the value field on every change and writes the number straight into the factor field of
 * the AddUnitFragment that owns it, so the fragment always holds the latest typed value.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the fragment's factor, the number of reference units, in step with the value field. An
 * empty field, or a lone decimal point, counts as 0.
 */
class ValueTextWatcher implements TextWatcher {
    final AddUnitFragment fragment;

    ValueTextWatcher(AddUnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // In onTextChanged, s is already the new text. For example, "2.5" gives 2.5, while ""
            // is checked first and gives 0.
            fragment.factor = s.length() == 0 ? 0 : Float.parseFloat(s.toString());
        } catch (NumberFormatException e) {
            // Text that is not a number, such as ".", makes parseFloat throw, and the factor is
            // reset to 0.
            fragment.factor = 0;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}

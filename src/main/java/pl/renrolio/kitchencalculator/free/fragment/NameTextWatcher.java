/*
 * Implements all three TextWatcher callbacks as no-ops, so attaching it to the name field changes
 * nothing while the user types; it only holds the AddUnitFragment it was created with.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the unit's name field. The name is read from the field when the unit is saved, so
 * typing needs no action here.
 */
class NameTextWatcher implements TextWatcher {
    final AddUnitFragment fragment;

    NameTextWatcher(AddUnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {}
}

/*
 * Opens the product manager from the personalization screen and adds the transaction to the back
 * stack, so Back returns to personalization.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.view.View;

import pl.renrolio.kitchencalculator.free.R;

/**
 * Each click creates a new ManageProductsFragment and puts it into R.id.container.
 */
class CustomizeProductsClickListener implements View.OnClickListener {
    final PersonalizationFragment fragment;

    CustomizeProductsClickListener(PersonalizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The host activity is read at click time from the fragment, not stored in this listener.
        fragment.getActivity().getFragmentManager().beginTransaction().replace(R.id.container, new ManageProductsFragment()).addToBackStack(null).commit();
    }
}

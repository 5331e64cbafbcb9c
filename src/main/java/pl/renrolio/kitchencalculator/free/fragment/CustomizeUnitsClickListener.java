/*
 * On click, replaces whatever fills R.id.container with a new ManageUnitsFragment and adds the
 * transaction to the back stack, so Back restores the previous fragment.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.view.View;

import pl.renrolio.kitchencalculator.free.R;

class CustomizeUnitsClickListener implements View.OnClickListener {
    final PersonalizationFragment fragment;

    CustomizeUnitsClickListener(PersonalizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().getFragmentManager().beginTransaction().replace(R.id.container, new ManageUnitsFragment()).addToBackStack(null).commit();
    }
}

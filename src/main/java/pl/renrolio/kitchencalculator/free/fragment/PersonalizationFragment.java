/*
 * Shows the personalization screen. onCreateView inflates the layout, then onViewCreated wires the
 * customize-units and customize-products buttons. It also sets the default-units checkbox from the
 * stored preference and hands DefaultUnitsToggleListener the units button. onResume resets the
 * title and action bar each time the fragment comes back into view.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.utils.AppPreferences;

public class PersonalizationFragment extends Fragment {
    public PersonalizationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching to the fragment manager, which adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.personalization_fragment_layout, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when Back pops ManageUnitsFragment, so the title returns to this screen's.
        getActivity().setTitle(R.string.fragment_personalization);
        getActivity().getActionBar().setDisplayShowHomeEnabled(true);
        getActivity().getActionBar().setIcon(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = (Button)view.findViewById(R.id.customizeUnitsButton);
        button.setOnClickListener(new CustomizeUnitsClickListener(this));
        // Unit customization is hidden while the default units for the locale are used
        button.setVisibility(AppPreferences.getUseDefaultUnits(getActivity()) ? View.GONE : View.VISIBLE);
        ((Button)view.findViewById(R.id.customizeProductsButton)).setOnClickListener(new CustomizeProductsClickListener(this));
        CheckBox checkbox = (CheckBox)view.findViewById(R.id.defaultUnitsCheckBox);
        // Detached so that restoring the stored value does not fire DefaultUnitsToggleListener.
        checkbox.setOnCheckedChangeListener(null);
        // Reads the same preference that set the units button's visibility above, so the two start
        // in agreement.
        checkbox.setChecked(AppPreferences.getUseDefaultUnits(getActivity()));
        checkbox.setOnCheckedChangeListener(new DefaultUnitsToggleListener(this, button));
    }
}

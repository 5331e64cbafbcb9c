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
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Passing false leaves attaching the view to the container.
        return layoutinflater.inflate(R.layout.personalization_fragment_layout, viewgroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.fragment_personalization);
        getActivity().getActionBar().setDisplayShowHomeEnabled(true);
        getActivity().getActionBar().setIcon(0);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button button = (Button)view.findViewById(R.id.customizeUnitsButton);
        button.setOnClickListener(new CustomizeUnitsClickListener(this));
        // 8 is View.GONE and 0 is View.VISIBLE.
        int i;
        CheckBox checkbox;
        // Unit customization is hidden while the default units for the locale are used
        if(AppPreferences.getUseDefaultUnits(getActivity()))
            i = 8;
        else
            i = 0;
        button.setVisibility(i);
        ((Button)view.findViewById(R.id.customizeProductsButton)).setOnClickListener(new AddUnitButtonListener(this));
        checkbox = (CheckBox)view.findViewById(R.id.defaultUnitsCheckBox);
        // Detached so that restoring the stored value does not fire PremiumToggleListener.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(AppPreferences.getUseDefaultUnits(getActivity()));
        checkbox.setOnCheckedChangeListener(new PremiumToggleListener(this, button));
    }
}

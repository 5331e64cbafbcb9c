/*
 * Form for creating or editing a custom unit, defined as a multiple of an existing unit picked
 * from a spinner of all units. onViewCreated loads the spinner, starts selectedUnit at its first
 * item and wires UnitSelectedListener and the text watchers, and then populateFields fills the
 * form. Save stores the name, the country code "custom" and a value of factor times the selected
 * unit's value, then pops the back stack; delete removes the record and pops it too.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.robotoworks.mechanoid.db.SQuery;

import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.adapter.UnitSpinnerAdapter;
import pl.renrolio.kitchencalculator.free.db.content.UnitColumns;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;
import pl.renrolio.kitchencalculator.free.utils.BillingUtils;

public class AddUnitFragment extends Fragment {

    /**
     * Updated by UnitSelectedListener on each spinner change; it starts as the first unit, so a
     * save without any selection still has a base.
     */
    UnitRecord selectedUnit;
    UnitSpinnerAdapter unitsAdapter;
    /**
     * Multiplier applied to selectedUnit's value on save: with factor 2 and a unit of value 250,
     * the new unit gets 500.
     */
    float factor = 0;
    private Activity activity;

	UnitRecord unit;

    private EditText nameEditText;
	private EditText valueEditText;
    private Spinner unitsSpinner;

	/**
	 * False after setUnit; saveUnit then keeps the record's active flag, while a new unit is saved
	 * inactive.
	 */
	private boolean isNew = true;

	public AddUnitFragment() {

		super();

		initUnit();
	}

	private void initUnit() {

		unit = new UnitRecord();
        unit.setBuiltIn(false);
	}

	private void populateFields() {

        if (unit != null && nameEditText != null && valueEditText != null) {

            nameEditText.setText(unit.getName());

            if (unit.getName() != null && !unit.getName().isEmpty()) {
                getActivity().setTitle(getString(R.string.generic_edit) + " " + unit.getName());
            }

            // The amount field is reset to 1 each time the form is filled.
            valueEditText.setText(String.valueOf(1));

            // When editing, look up the position of the unit with the same name
            int position = 0;
            // New units keep position 0, the same item that selectedUnit starts from.
            if(!isNew) {
                Cursor c = (Cursor) unitsAdapter.getItem(0);
                while (unitsAdapter.getItem(position) != null && position < unitsAdapter.getCount()) {
                    if (UnitRecord.fromCursor(c).getName().equals(unit.getName())) {
                        break;
                    }
                    position++;
                }
            }

            unitsSpinner.setSelection(position);
        }
	}

	private void saveUnit(UnitRecord unit) {

        unit.setCountryCode("custom");
        unit.setActive(!isNew ? unit.isActive() : false);
        // A factor of 0, its starting value, saves a value of 0.
        unit.setValue(factor * selectedUnit.getValue());
		unit.setName(nameEditText.getText().toString());

        unit.save();

		getActivity().getFragmentManager().popBackStack();
	}

	private void deleteUnit(UnitRecord unit) {

        unit.delete();
		getActivity().getFragmentManager().popBackStack();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.add_unit_fragment, container, false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.generic_delete_save, menu);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		nameEditText = (EditText) view.findViewById(R.id.nameEditText);
		valueEditText = (EditText) view.findViewById(R.id.valueEditText);
        unitsSpinner = (Spinner) view.findViewById(R.id.unitsSpinner);

        // Unlike the product form, this lists every unit, weight and volume alike;
        // UnitSelectedListener copies the chosen unit's weight flag onto the record.
        Cursor c = SQuery.newQuery().select(UnitColumns.contentUri, UnitRecord.projection);
        unitsAdapter = new UnitSpinnerAdapter(getActivity(), c, false);

        unitsSpinner.setAdapter(unitsAdapter);
        selectedUnit = UnitRecord.fromCursor((Cursor) unitsAdapter.getItem(0));

        unitsSpinner.setOnItemSelectedListener(new UnitSelectedListener(this));

		nameEditText.addTextChangedListener(new NameTextWatcher(this));
        valueEditText.addTextChangedListener(new ValueTextWatcher(this));

		// Runs last, so the adapter it searches is already set.
		populateFields();
	}

	public void setUnit(UnitRecord unit) {

		this.unit = unit;
		isNew = false;

        // Before the views exist populateFields does nothing. onViewCreated calls it again once
        // they do.
        populateFields();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch(item.getItemId()) {
			case R.id.delete:
				deleteUnit(unit);
				break;
			case R.id.save:
				saveUnit(unit);
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}

		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = getActivity();
		// populateFields replaces this title with the unit's name when editing.
		activity.setTitle(R.string.fragment_add_unit);
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();

		getActivity().getActionBar().setDisplayShowHomeEnabled(true);
		getActivity().getActionBar().setIcon(0);
	}

	@Override
	public void onPause() {
        BillingUtils.hideKeyboard(getActivity(), valueEditText);
		super.onPause();
	}

	@Override
	public void onDestroy() {

		// The units cursor queried in onViewCreated is closed with this screen.
		unitsAdapter.getCursor().close();
		super.onDestroy();
	}
}

/*
 * Form for creating or editing a product's name and density against one weight unit and one volume
 * unit. Without setProduct it edits a fresh record that is not built in. onViewCreated fills both
 * spinners from unit queries split by isWeight, and then populateFields puts the product's values
 * and the basic units into the form; populateFields runs only from onAttach and onViewCreated.
 * Save converts both amounts through their units into a density and pops the back stack, and
 * delete removes the record and pops it too.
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
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.robotoworks.mechanoid.db.SQuery;

import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;
import pl.renrolio.kitchencalculator.free.db.content.UnitColumns;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;
import pl.renrolio.kitchencalculator.free.utils.BillingUtils;

public class AddProductFragment extends Fragment {

	private Activity activity;

	private ProductRecord product;

	private EditText nameEditText;
	private EditText volumeEditText;
	private EditText weightEditText;

	private Spinner weightsSpinner;
    private Spinner volumeSpinner;
	/**
	 * False once setProduct supplies an existing record; saveProduct then keeps that record's
	 * favorite, active and built-in flags instead of the new-record defaults.
	 */
	private boolean isNew = true;

	public AddProductFragment() {

		super();

		initProduct();
	}

	/**
	 * Every new form starts from a user-made record; setProduct replaces it when editing.
	 */
	private void initProduct() {

		product = new ProductRecord();
		product.setBuiltIn(false);
	}

	private void populateFields() {

        // This is called from both onAttach and onViewCreated. Before the views exist it does
        // nothing.
        if (product != null && nameEditText != null && weightEditText != null) {

            nameEditText.setText(product.getName());

            // A new product keeps the title set in onCreate.
            if (product.getName() != null && !product.getName().isEmpty()) {
                getActivity().setTitle(getString(R.string.generic_edit) + " " + product.getName());
            }

            // Picking the right units for a product
            int weightsPosition = 0;
            int volumePosition = 0;

            CursorAdapter volumeAdapter = (CursorAdapter) volumeSpinner.getAdapter();
            CursorAdapter weightsAdapter = (CursorAdapter) weightsSpinner.getAdapter();

            // Each spinner starts on the first unit flagged basic, scanning from position 0 of its
            // cursor.
            while (volumeAdapter.getItem(volumePosition) != null && volumePosition < volumeAdapter.getCount() && !UnitRecord.fromCursor((Cursor) volumeAdapter.getItem(volumePosition)).isBasic()) {
                volumePosition++;
            }

            while (weightsAdapter.getItem(weightsPosition) != null && weightsPosition < weightsAdapter.getCount() && !UnitRecord.fromCursor((Cursor) weightsAdapter.getItem(weightsPosition)).isBasic()) {
                weightsPosition++;
            }

            // The form shows the stored density as the weight against a volume amount of 1.
            volumeEditText.setText(String.valueOf(1));
            weightEditText.setText(String.valueOf(product.getDensity()));

            weightsSpinner.setSelection(weightsPosition);
            volumeSpinner.setSelection(volumePosition);
        }
	}

	/**
	 * Only the fields this form edits are changed, and the icon is cleared to null on each save.
	 */
	private void saveProduct(ProductRecord product) {

		// Density is zeroed on the record before parsing, so an early return below leaves this
		// in-memory record with density 0 even though nothing is saved.
		product.setDensity(0);
		product.setFavorited(isNew ? false : product.isFavorited());
		product.setIcon(null);
		product.setName(nameEditText.getText().toString());
        product.setActive(!isNew ? product.isActive() : true);
        product.setBuiltIn(!isNew ? product.isBuiltIn() : false);

        // Both amounts are scaled by their unit's value before dividing. For example, 200 in a
        // weight unit of value 1 against 1 of a volume unit of value 250 gives 200 / 250 * 1000 =
        // 800. Without a number in both fields, or with no volume, nothing is saved and this
        // screen stays open.
        double weight;
        double volume;
        try {
            // parseFloat accepts forms such as 2.5 or 1e3; anything else, an empty field included,
            // throws and aborts the save.
            weight = Float.parseFloat(weightEditText.getText().toString()) * UnitRecord.fromCursor((Cursor) weightsSpinner.getSelectedItem()).getValue();
            volume = Float.parseFloat(volumeEditText.getText().toString()) * UnitRecord.fromCursor((Cursor) volumeSpinner.getSelectedItem()).getValue();
        } catch (NumberFormatException e) {
            return;
        }
        if (volume == 0) {
            return;
        }
        product.setDensity(weight / volume * 1000.0);

        product.save();

		// Runs only after product.save() returns, so an exception there leaves this screen open.
		getActivity().getFragmentManager().popBackStack();
	}

	private void deleteProduct(ProductRecord product) {

        product.delete();
		getActivity().getFragmentManager().popBackStack();
	}

	/**
	 * Inflated with attachToRoot false; the fragment manager adds the view to its container.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.add_product_fragment, container, false);
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        populateFields();
    }

    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.generic_delete_save, menu);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		nameEditText = (EditText) view.findViewById(R.id.nameEditText);
		weightEditText = (EditText) view.findViewById(R.id.weightEditText);
		weightsSpinner = (Spinner) view.findViewById(R.id.weightsSpinner);

		volumeEditText = (EditText) view.findViewById(R.id.volumeEditText);
		volumeSpinner = (Spinner) view.findViewById(R.id.volumeSpinner);


        // The weight spinner lists units with isWeight 1, and the volume spinner lists those with
        // 0.
        Cursor c = SQuery.newQuery().expr("isWeight", " = ", 1).select(UnitColumns.contentUri, UnitRecord.projection);
        WeightUnitAdapter weightsAdapter = new WeightUnitAdapter(this, getActivity(), c, false);
        weightsSpinner.setAdapter(weightsAdapter);

        c = SQuery.newQuery().expr("isWeight", " = ", 0).select(UnitColumns.contentUri, UnitRecord.projection);
        VolumeUnitAdapter volumeAdapter = new VolumeUnitAdapter(this, getActivity(), c, false);
        volumeSpinner.setAdapter(volumeAdapter);

		// Runs after both adapters are set, because populateFields reads them to choose the basic
		// units.
		populateFields();
	}

	/**
	 * Does not refresh the fields itself; they show the new product at the next onAttach or
	 * onViewCreated.
	 */
	public void setProduct(ProductRecord product) {

		this.product = product;
		isNew = false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		// Delete and save are consumed here. Other items go to super.onOptionsItemSelected(item).
		switch(item.getItemId()) {
			case R.id.delete:
				deleteProduct(product);
				break;
			case R.id.save:
				saveProduct(product);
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
		// A non-empty product name later replaces this title in populateFields.
		activity.setTitle(R.string.fragment_add_product);
		// Enables the delete and save items handled in onOptionsItemSelected.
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

		BillingUtils.hideKeyboard(getActivity(), weightEditText);
        BillingUtils.hideKeyboard(getActivity(), volumeEditText);
		super.onPause();
	}

	@Override
	public void onDestroy() {

		// The unit cursors queried in onViewCreated are closed with this screen.
		((CursorAdapter) weightsSpinner.getAdapter()).getCursor().close();
		((CursorAdapter) volumeSpinner.getAdapter()).getCursor().close();
		super.onDestroy();
	}
}

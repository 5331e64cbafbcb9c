package pl.renrolio.kitchencalculator.free.fragment;

import android.view.View;
import android.widget.AdapterView;

import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;

class ProductSpinnerListener implements AdapterView.OnItemSelectedListener
{
    final CalculatorFragment fragment;

    ProductSpinnerListener(CalculatorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Reads the spinner's current selection rather than the position. recalculate waits for
        // both units, so picking a product first is harmless.
        fragment.selectedProduct = (ProductRecord) fragment.productSpinner.getSelectedItem();

        fragment.recalculate();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        // stub method
    }
}

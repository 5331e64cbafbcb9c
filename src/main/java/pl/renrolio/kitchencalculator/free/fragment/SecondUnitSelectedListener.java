package pl.renrolio.kitchencalculator.free.fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import pl.renrolio.kitchencalculator.free.adapter.UnitSpinnerAdapter;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

class SecondUnitSelectedListener implements AdapterView.OnItemSelectedListener
{
    final CalculatorFragment fragment;
    private final UnitSpinnerAdapter unitsAdapter;

    SecondUnitSelectedListener(CalculatorFragment fragment, UnitSpinnerAdapter unitsAdapter)
    {
        this.fragment = fragment;
        this.unitsAdapter = unitsAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Null items are skipped and secondUnit keeps its previous value. The adapter is shared
        // with the first spinner, so positions match.
        if (unitsAdapter.getItem(position) != null)
        {
            fragment.secondUnit = UnitRecord.fromCursor((Cursor) unitsAdapter.getItem(position));
            fragment.recalculate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        // stub method
    }
}

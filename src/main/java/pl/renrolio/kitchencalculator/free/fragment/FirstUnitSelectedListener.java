package pl.renrolio.kitchencalculator.free.fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import pl.renrolio.kitchencalculator.free.adapter.UnitSpinnerAdapter;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

class FirstUnitSelectedListener implements AdapterView.OnItemSelectedListener
{
    final CalculatorFragment fragment;
    private final UnitSpinnerAdapter unitsAdapter;

    FirstUnitSelectedListener(CalculatorFragment fragment, UnitSpinnerAdapter unitsAdapter)
    {
        this.fragment = fragment;
        this.unitsAdapter = unitsAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Null items are skipped, so firstUnit keeps its previous value. The adapter is the one
        // shared with the second spinner.
        if (unitsAdapter.getItem(position) != null)
        {
            fragment.firstUnit = UnitRecord.fromCursor((Cursor) unitsAdapter.getItem(position));
            fragment.recalculate();
        }

        fragment.recalculate(); // always when something changes here we run recalculate
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}

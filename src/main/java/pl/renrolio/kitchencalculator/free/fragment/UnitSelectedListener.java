/*
 * Keeps AddUnitFragment.selectedUnit in step with the units spinner: it reads the unit at the
 * chosen position from the adapter's cursor and copies its weight flag onto the record being
 * edited, so saveUnit scales from that unit.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

class UnitSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddUnitFragment fragment;

    UnitSelectedListener(AddUnitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        fragment.selectedUnit = UnitRecord.fromCursor((Cursor) fragment.unitsAdapter.getItem(position));
        fragment.unit.setWeight(fragment.selectedUnit.isWeight());
    }

    @Override
    public void onNothingSelected(AdapterView parent) {}
}

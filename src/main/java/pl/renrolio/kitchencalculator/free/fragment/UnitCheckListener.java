package pl.renrolio.kitchencalculator.free.fragment;

import android.widget.CompoundButton;

import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

class UnitCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final UnitsAdapter adapter;
    final UnitRecord record;

    UnitCheckListener(UnitsAdapter unitsadapter, UnitRecord unitrecord) {
        adapter = unitsadapter;
        record = unitrecord;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Records from fromCursor have no field marked as set, so after this only isActive is
        // marked when save runs.
        record.setActive(flag);
        record.save();
    }
}

package pl.renrolio.kitchencalculator.free.fragment;

import android.widget.CompoundButton;

import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

class UnitCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UnitsAdapter adapter;
    final UnitRecord record;

    UnitCheckListener(UnitsAdapter adapter, UnitRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Records from fromCursor have no field marked as set, so after this only isActive is
        // marked when save runs.
        record.setActive(isChecked);
        record.save();
    }
}

/*
 * Lists units with a checkbox and a name per row. swapCursor parses every row into a UnitRecord
 * list before passing the cursor on to CursorAdapter, and getItem answers from that list. bindView
 * builds a new record from the current row and gives it to UnitCheckListener, which saves the
 * checkbox state as isActive.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

class UnitsAdapter extends CursorAdapter {
    final ManageUnitsFragment fragment;
    private ArrayList records;

    public UnitsAdapter(ManageUnitsFragment fragment, Context context) {
        // Starts with no cursor and no auto-requery; rows arrive through swapCursor.
        super(context, null, false);
        this.fragment = fragment;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        UnitRecord unit = UnitRecord.fromCursor(cursor);
        CheckBox checkbox = (CheckBox)view.findViewById(R.id.isInSetCheckBox);
        TextView textview = (TextView)view.findViewById(R.id.nameTextView);
        // A recycled row still holds the previous row's listener, so calling setChecked without
        // detaching it would save the previous unit with this row's state.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(unit.isActive());
        checkbox.setOnCheckedChangeListener(new UnitCheckListener(this, unit));
        textview.setText(unit.getName());
        // Active units use abColor and inactive ones textColorInActive, following the stored flag
        // of the bound row.
        textview.setTextColor(fragment.getResources().getColor(unit.isActive() ? R.color.abColor : R.color.textColorInActive));
    }

    @Override
    public Object getItem(int position) {
        // records is filled only in swapCursor, so positions follow the cursor's row order.
        return records.get(position);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.manage_units_fragment_item_layout, parent, false);
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Keeps a parsed copy of every row so getItem can return records
        if(records == null)
            records = new ArrayList();
        else
            records.clear();
        // An empty cursor fails moveToFirst, which leaves records empty.
        if(cursor.moveToFirst())
            do
                records.add(UnitRecord.fromCursor(cursor));
            while(cursor.moveToNext());
        return super.swapCursor(cursor);
    }
}

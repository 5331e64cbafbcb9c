/*
 * Spinner adapter over the cursor that AddProductFragment queries for volume units; each cursor
 * row becomes one spinner_item_layout row showing the unit's name.
 */
package pl.renrolio.kitchencalculator.free.fragment;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

class VolumeUnitAdapter extends CursorAdapter {
    final AddProductFragment fragment;

    VolumeUnitAdapter(AddProductFragment fragment, Context context,
                          Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.fragment = fragment;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the spinner attaches and recycles the rows itself.
        return LayoutInflater.from(context).inflate(R.layout.spinner_item_layout, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // The cast requires the root view of spinner_item_layout to be a TextView; bindView reuses
        // rows from newView, so only the text changes.
        TextView textView = (TextView) view;

        UnitRecord unit = UnitRecord.fromCursor(cursor);
        textView.setText(unit.getName());
    }
}

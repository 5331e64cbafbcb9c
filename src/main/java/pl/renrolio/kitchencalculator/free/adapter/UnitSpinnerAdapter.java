/*
 * Shows unit names in a spinner, inflating spinner_item_layout for each row and setting its text
 * from UnitRecord.fromCursor. Unlike ProductSpinnerAdapter, it keeps CursorAdapter's getItem, so a
 * selected item is the cursor moved to that row. Host.name and StartApp therefore turn such items
 * back into names with UnitRecord.fromCursor. The items list is filled in swapCursor alongside the
 * cursor.
 */
package pl.renrolio.kitchencalculator.free.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

public class UnitSpinnerAdapter extends CursorAdapter {
    /**
     * Stays null until the first swapCursor call creates it.
     */
    private ArrayList items;

    public UnitSpinnerAdapter(Context context, Cursor c, boolean autoRequery) {
        // The cursor and the auto-requery flag go to CursorAdapter unchanged.
        super(context, c, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.spinner_item_layout, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Binding casts the row view, so the root of spinner_item_layout must be a TextView.
        TextView textView = (TextView) view;

        // fromCursor reads the row that CursorAdapter has moved the cursor to before calling
        // bindView.
        UnitRecord unit = UnitRecord.fromCursor(cursor);
        textView.setText(unit.getName());
    }

    /**
     * Copies every row of the incoming cursor into items before the superclass takes it. The list
     * is cleared rather than replaced on later calls, and an empty cursor leaves it empty.
     */
    @Override
    public Cursor swapCursor(Cursor c) {

        if (items == null) {
            items = new ArrayList();
        } else {
            items.clear();
        }

        if (c.moveToFirst()) {
            do {
                UnitRecord ir = UnitRecord.fromCursor(c);
                items.add(ir);
            } while (c.moveToNext());
        }

        return super.swapCursor(c);
    }
}

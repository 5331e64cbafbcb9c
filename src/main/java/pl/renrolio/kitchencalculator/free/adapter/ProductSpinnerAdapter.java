/*
 * Feeds the product spinner from a cursor of product rows. swapCursor copies every row into
 * records before handing the cursor to CursorAdapter, and getItem reads from that list instead of
 * the cursor, so the spinner's selected item is a ProductRecord whose position matches the cursor
 * order.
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
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;

/**
 * Lists products by name for the calculator's spinner. getItem gives the ProductRecord of a row,
 * read in swapCursor when the cursor arrives.
 */
public class ProductSpinnerAdapter extends CursorAdapter {
    /**
     * Holds one ProductRecord per cursor row, in cursor order, and is refilled on every swap.
     */
    private ArrayList records = new ArrayList();

    public ProductSpinnerAdapter(Context context) {
        // The adapter starts with no cursor and with auto-requery off; rows appear only once
        // swapCursor is called.
        super(context, null, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.spinner_item_layout, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(ProductRecord.fromCursor(cursor).getName());
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        records.clear();
        // An empty cursor fails moveToFirst and leaves records empty. The loop leaves the cursor
        // past its last row, but CursorAdapter moves it to each position before binding.
        if (cursor.moveToFirst()) {
            do {
                records.add(ProductRecord.fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        return super.swapCursor(cursor);
    }

    @Override
    public Object getItem(int position) {
        // The position indexes the copied list, so it must be below the number of rows of the last
        // swap, or get throws IndexOutOfBoundsException.
        return records.get(position);
    }
}

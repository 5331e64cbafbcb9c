package pl.renrolio.kitchencalculator.free.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;

/**
 * Lists products by name for the calculator's spinner. getItem gives the ProductRecord of a row,
 * read in b when the cursor arrives.
 */
public class ProductSpinnerAdapter extends android.support.v4.widget.e {
    private ArrayList records = new ArrayList();

    public ProductSpinnerAdapter(Context context) {
        super(context, null, false);
    }

    @Override
    public View a(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(d).inflate(R.layout.spinner_item_layout, parent, false);
    }

    @Override
    public void a(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(ProductRecord.fromCursor(cursor).getName());
    }

    @Override
    public Cursor b(Cursor cursor) {
        records.clear();
        if (cursor.moveToFirst()) {
            do {
                records.add(ProductRecord.fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        return super.b(cursor);
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }
}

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
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;

/**
 * Cursor adapter listing products with their active and favourite checkboxes.
 */
class ProductListAdapter extends CursorAdapter
{
    /**
     * Filled from the cursor in swapCursor. getItem reads only from this list, so it works only
     * after swapCursor has received a cursor.
     */
    private ArrayList records;

    public ProductListAdapter(ManageProductsFragment fragment, Context context)
    {
        super(context, null, false);
        this.fragment = fragment;
    }
    final ManageProductsFragment fragment;

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup)
    {
        return LayoutInflater.from(mContext).inflate(R.layout.manage_products_fragment_item_layout, viewGroup, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        CheckBox inSetCheckbox = (CheckBox) view.findViewById(R.id.isInSetCheckBox);
        CheckBox favCheckbox = (CheckBox) view.findViewById(R.id.favCheckbox);

        ProductRecord product = ProductRecord.fromCursor(cursor);

        TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);

        // The listener is removed before setChecked, so restoring a recycled row's state cannot
        // fire the old row's listener and save a different record.
        inSetCheckbox.setOnCheckedChangeListener(null);
        inSetCheckbox.setChecked(product.isActive());
        inSetCheckbox.setOnCheckedChangeListener(new ProductInSetChangeListener(product));

        nameTextView.setText(product.getName());

        // Inactive products are drawn in the inactive text colour.
        if(!product.isActive())
        {
            nameTextView.setTextColor(fragment.getResources().getColor(R.color.textColorInActive));
        }
        else
        {
            nameTextView.setTextColor(fragment.getResources().getColor(R.color.abColor));
        }

        favCheckbox.setOnCheckedChangeListener(null);
        favCheckbox.setChecked(product.isFavorited());
        favCheckbox.setOnCheckedChangeListener(new ProductFavoriteChangeListener(product));
    }

    @Override
    public Cursor swapCursor(Cursor cursor)
    {
        // The same list is reused and cleared rather than replaced.
        if (this.records == null)
        {
            this.records = new ArrayList();
        }
        else
        {
            this.records.clear();
        }

        // An empty cursor leaves the list empty.
        if (cursor.moveToFirst())
        {
            do
            {
                this.records.add(ProductRecord.fromCursor(cursor));
            }
            while (cursor.moveToNext());
        }

        return super.swapCursor(cursor);
    }

    @Override
    public Object getItem(int position)
    {
        return this.records.get(position);
    }
}

package pl.renrolio.kitchencalculator.free.fragment;

import android.widget.CompoundButton;

import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;

class ProductFavoriteChangeListener implements CompoundButton.OnCheckedChangeListener
{
    private final ProductRecord product;

    public ProductFavoriteChangeListener(ProductRecord product)
    {
        this.product = product;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Each toggle is saved at once, using the record read from the cursor row when the row was
        // bound.
        product.setFavorited(isChecked);
        product.save();
    }
}

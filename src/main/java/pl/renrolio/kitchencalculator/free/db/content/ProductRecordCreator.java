/*
 * Serves as ProductRecord.CREATOR: createFromParcel delegates to the Parcel constructor, and
 * newArray returns a ProductRecord array of the requested size whose elements are all null.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductRecordCreator implements Parcelable.Creator {
	
    ProductRecordCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readRecord(parcel);
    }

    public ProductRecord readRecord(Parcel parcel)
    {
        return new ProductRecord(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newRecordArray(size);
    }

    public ProductRecord[] newRecordArray(int size)
    {
        return new ProductRecord[size];
    }
}

/*
 * Rebuilds UnitRecord objects from a Parcel for Android's Parcelable mechanism; the two framework
 * callbacks delegate to the helpers, which call UnitRecord's Parcel constructor or allocate a
 * typed array.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import android.os.Parcel;
import android.os.Parcelable;

final class UnitRecordCreator implements Parcelable.Creator<UnitRecord> {
    public UnitRecord createUnitRecord(Parcel inParcel) {
        return new UnitRecord(inParcel);
    }

    public UnitRecord[] newUnitRecordArray(int size) {
        return new UnitRecord[size];
    }

    @Override
    public UnitRecord createFromParcel(Parcel inParcel) {
        return createUnitRecord(inParcel);
    }

    @Override
    public UnitRecord[] newArray(int size) {
        return newUnitRecordArray(size);
    }
}

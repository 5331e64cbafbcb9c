/*
 * Holds one unit row in memory, with a flag per column recording whether that column was set since
 * the last reset. fromCursor loads the row through the setters and then clears all flags. Later
 * setter calls mark their columns, and createBuilder turns only marked columns into a UnitBuilder
 * for saving. Values and flags cross a Parcel in one fixed order shared by writeToParcel and the
 * Parcel constructor, with CREATOR rebuilding the record.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.robotoworks.mechanoid.db.AbstractValuesBuilder;
import com.robotoworks.mechanoid.db.ActiveRecord;
import com.robotoworks.mechanoid.db.ActiveRecordMetadata;

public class UnitRecord extends ActiveRecord implements Parcelable {
    /**
     * Assigned in the static block, together with metadata, before any record can be created or
     * parceled.
     */
    public static final Parcelable.Creator CREATOR;
    private static ActiveRecordMetadata metadata;
    public static String projection[];
    private boolean active;
    /**
     * Each flag sits beside its field; true means createBuilder writes that column.
     */
    private boolean activeSet;
    private String countryCode;
    private boolean countryCodeSet;
    private boolean basic;
    private boolean basicSet;
    private boolean builtIn;
    private boolean builtInSet;
    private double value;
    private boolean valueSet;
    private boolean weight;
	private boolean weightSet;
    private String name;
    private boolean nameSet;

    static {
        // setPropertiesFromCursor reads by these indexes, so the cursor must use this column order.
        projection = new String[] {
            "_id",
            "name",
            "isWeight",
            "builtIn",
            "value",
            "countryCode",
            "isBasic",
            "isActive"
        };
        // One shared instance, returned by getMetadata for the provider's unit actions.
        metadata = new UnitRecordMetadata();
        CREATOR = new UnitRecordCreator();
    }

    public UnitRecord() {
        super(UnitColumns.contentUri);
    }

    /**
     * Reads in writeToParcel's order: id, name, weight, builtIn, value, countryCode, basic,
     * active, then seven flags. Unlike ProductRecord, the double comes fourth, so the two classes'
     * parcels are not interchangeable.
     */
    UnitRecord(Parcel parcel) {
        super(UnitColumns.contentUri);
        setId(parcel.readLong());
        name = parcel.readString();
        // Booleans arrive as ints, 1 for true and 0 for false.
        weight = parcel.readInt() > 0;
        builtIn = parcel.readInt() > 0;
        value = parcel.readDouble();
        countryCode = parcel.readString();
        basic = parcel.readInt() > 0;
        active = parcel.readInt() > 0;
        // The length of seven must match the written array; the index order is name, weight,
        // builtIn, value, countryCode, basic, active.
        boolean setFlags[] = new boolean[7];
        parcel.readBooleanArray(setFlags);
        nameSet = setFlags[0];
        weightSet = setFlags[1];
        builtInSet = setFlags[2];
        valueSet = setFlags[3];
        countryCodeSet = setFlags[4];
        basicSet = setFlags[5];
        activeSet = setFlags[6];
    }

    public static UnitRecord fromCursor(Cursor cursor) {
        UnitRecord record = new UnitRecord();
        record.setPropertiesFromCursor(cursor);
        // Clears the flags the setters just raised, so an unchanged loaded record saves no
        // columns. UnitCheckListener relies on this, so a toggle writes only isActive.
        record.makeDirty(false);
        return record;
    }

    public static ActiveRecordMetadata getMetadata() {
        return metadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getValue() {
        return value;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isWeight() {
        return weight;
    }

    public void setValue(double value) {
        this.value = value;
        valueSet = true;
    }

    public void setBasic(boolean basic) {
        this.basic = basic;
        basicSet = true;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
        builtInSet = true;
    }

    public void setActive(boolean active) {
        this.active = active;
        activeSet = true;
    }

    public boolean isBasic() {
        return basic;
    }

    public String getName() {
        return name;
    }

    @Override
    protected void setPropertiesFromCursor(Cursor cursor) {
        // Indexes follow projection, so the cursor must sit on a row of a query that uses it;
        // isWeight, builtIn, isBasic and isActive read as true when above 0.
        setId(cursor.getLong(0));
        setName(cursor.getString(1));
        setWeight(cursor.getInt(2) > 0);
        setBuiltIn(cursor.getInt(3) > 0);
        setValue(cursor.getDouble(4));
        setCountryCode(cursor.getString(5));
        setBasic(cursor.getInt(6) > 0);
        setActive(cursor.getInt(7) > 0);
    }

    // Only fields that were set since the last reset end up in the builder
    @Override
    protected AbstractValuesBuilder createBuilder() {
        UnitBuilder builder = UnitColumns.newBuilder();
        if(nameSet)
            builder.setName(name);
        if(weightSet)
            builder.setWeight(weight);
        if(builtInSet)
            builder.setBuiltIn(builtIn);
        if(valueSet)
            builder.setValue(value);
        if(countryCodeSet)
            builder.setCountryCode(countryCode);
        if(basicSet)
            builder.setBasic(basic);
        if(activeSet)
            builder.setActive(active);
        return builder;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        countryCodeSet = true;
    }

    public void setWeight(boolean weight) {
        this.weight = weight;
        weightSet = true;
    }

    public void setName(String name) {
        this.name = name;
        nameSet = true;
    }

    @Override
    public void makeDirty(boolean dirty) {
        // Sets or clears all seven column flags; the id has no flag.
        nameSet = dirty;
        weightSet = dirty;
        builtInSet = dirty;
        valueSet = dirty;
        countryCodeSet = dirty;
        basicSet = dirty;
        activeSet = dirty;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor; booleans go out as 1 or 0.
        parcel.writeLong(getId());
        parcel.writeString(name);
        parcel.writeInt(weight ? 1 : 0);
        parcel.writeInt(builtIn ? 1 : 0);
        parcel.writeDouble(value);
        parcel.writeString(countryCode);
        parcel.writeInt(basic ? 1 : 0);
        parcel.writeInt(active ? 1 : 0);
        // Sending the flags keeps pending changes: a record with only activeSet true still writes
        // only isActive after being rebuilt from the parcel.
        boolean setFlags[] = new boolean[7];
        setFlags[0] = nameSet;
        setFlags[1] = weightSet;
        setFlags[2] = builtInSet;
        setFlags[3] = valueSet;
        setFlags[4] = countryCodeSet;
        setFlags[5] = basicSet;
        setFlags[6] = activeSet;
        parcel.writeBooleanArray(setFlags);
    }


}

package pl.renrolio.kitchencalculator.free.db.content;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.robotoworks.mechanoid.db.AbstractValuesBuilder;
import com.robotoworks.mechanoid.db.ActiveRecord;
import com.robotoworks.mechanoid.db.ActiveRecordMetadata;

/**
 * A unit row. Each setter marks its field as set, so only changed columns go into a builder.
 */
public class UnitRecord extends ActiveRecord implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator CREATOR;
    private static ActiveRecordMetadata metadata;
    public static String projection[];
    private boolean active;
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
        String as[] = new String[8];
        as[0] = "_id";
        as[1] = "name";
        as[2] = "isWeight";
        as[3] = "builtIn";
        as[4] = "value";
        as[5] = "countryCode";
        as[6] = "isBasic";
        as[7] = "isActive";
        projection = as;
        metadata = new UnitRecordMetadata();
        CREATOR = new UnitRecordCreator();
    }

    public UnitRecord() {
        super(UnitColumns.contentUri);
    }

    /**
     * Reads in the order writeToParcel writes, which here matches projection after _id.
     */
    UnitRecord(Parcel parcel) {
        super(UnitColumns.contentUri);
        setId(parcel.readLong());
        name = parcel.readString();
        weight = parcel.readInt() > 0;
        builtIn = parcel.readInt() > 0;
        value = parcel.readDouble();
        countryCode = parcel.readString();
        basic = parcel.readInt() > 0;
        active = parcel.readInt() > 0;
        // Must stay 7 long to match writeBooleanArray, or readBooleanArray throws.
        boolean aflag[] = new boolean[7];
        parcel.readBooleanArray(aflag);
        nameSet = aflag[0];
        weightSet = aflag[1];
        builtInSet = aflag[2];
        valueSet = aflag[3];
        countryCodeSet = aflag[4];
        basicSet = aflag[5];
        activeSet = aflag[6];
    }

    public static UnitRecord fromCursor(Cursor cursor) {
        UnitRecord unitrecord = new UnitRecord();
        unitrecord.setPropertiesFromCursor(cursor);
        // Drops the set flags raised while reading, so nothing is pending after a load.
        unitrecord.makeDirty(false);
        return unitrecord;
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

    public void setValue(double d) {
        value = d;
        valueSet = true;
    }

    public void setBasic(boolean flag) {
        basic = flag;
        basicSet = true;
    }

    public void setBuiltIn(boolean flag) {
        builtIn = flag;
        builtInSet = true;
    }

    public void setActive(boolean flag) {
        active = flag;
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
        long l = cursor.getLong(0);
        setId(l);
        setName(cursor.getString(1));
        boolean flag = false;
        // Only positive values are true. 0 and negative values give false.
        if(cursor.getInt(2) > 0)
            flag = true;
        setWeight(flag);
        flag = false;
        if(cursor.getInt(3) > 0)
            flag = true;
        setBuiltIn(flag);
        setValue(cursor.getDouble(4));
        setCountryCode(cursor.getString(5));
        flag = false;
        if(cursor.getInt(6) > 0)
            flag = true;
        setBasic(flag);
        flag = false;
        if(cursor.getInt(7) > 0)
            flag = true;
        setActive(flag);
    }

    // Only fields that were set since the last reset end up in the builder
    @Override
    protected AbstractValuesBuilder createBuilder() {
        // A record straight from fromCursor yields an empty builder. After setActive(false) the
        // builder holds only isActive.
        UnitBuilder unitbuilder = UnitColumns.newBuilder();
        if(nameSet)
            unitbuilder.setName(name);
        if(weightSet)
            unitbuilder.setWeight(weight);
        if(builtInSet)
            unitbuilder.setBuiltIn(builtIn);
        if(valueSet)
            unitbuilder.setValue(value);
        if(countryCodeSet)
            unitbuilder.setCountryCode(countryCode);
        if(basicSet)
            unitbuilder.setBasic(basic);
        if(activeSet)
            unitbuilder.setActive(active);
        return unitbuilder;
    }

    public void setCountryCode(String s) {
        countryCode = s;
        countryCodeSet = true;
    }

    public void setWeight(boolean flag) {
        weight = flag;
        weightSet = true;
    }

    public void setName(String s) {
        name = s;
        nameSet = true;
    }

    @Override
    public void makeDirty(boolean flag) {
        // true marks all seven fields, and false clears them.
        nameSet = flag;
        weightSet = flag;
        builtInSet = flag;
        valueSet = flag;
        countryCodeSet = flag;
        basicSet = flag;
        activeSet = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(getId());
        parcel.writeString(name);
        int j;
        int k;
        boolean aflag[];
        int l;
        if(weight)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        if(builtIn)
            k = 1;
        else
            k = 0;
        parcel.writeInt(k);
        parcel.writeDouble(value);
        parcel.writeString(countryCode);
        // j is reused for basic after weight has already been written.
        if(basic)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        if(active)
            l = 1;
        else
            l = 0;
        parcel.writeInt(l);
        // The flag order is name, weight, builtIn, value, countryCode, basic, active, the same as
        // in the constructor.
        aflag = new boolean[7];
        aflag[0] = nameSet;
        aflag[1] = weightSet;
        aflag[2] = builtInSet;
        aflag[3] = valueSet;
        aflag[4] = countryCodeSet;
        aflag[5] = basicSet;
        aflag[6] = activeSet;
        parcel.writeBooleanArray(aflag);
    }


}

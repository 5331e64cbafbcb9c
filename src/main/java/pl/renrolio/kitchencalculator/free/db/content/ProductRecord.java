package pl.renrolio.kitchencalculator.free.db.content;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.robotoworks.mechanoid.db.AbstractValuesBuilder;
import com.robotoworks.mechanoid.db.ActiveRecord;
import com.robotoworks.mechanoid.db.ActiveRecordMetadata;

/**
 * A product row. Each setter marks its field as set, so only changed columns go into a builder.
 */
public class ProductRecord extends ActiveRecord implements Parcelable
{
    /**
     * setPropertiesFromCursor reads columns by index, so the cursor must follow this order: 0 is
     * _id through 7, which is isActive.
     */
    public static String projection[];

    private static ActiveRecordMetadata metadata 	= new ProductRecordMetadata();
    public static final Parcelable.Creator CREATOR = new ProductRecordCreator();
    static
    {
        String as[] = new String[8];
        as[0] = "_id";
        as[1] = "name";
        as[2] = "density";
        as[3] = "icon";
        as[4] = "favorited";
        as[5] = "builtIn";
        as[6] = "countryCode";
        as[7] = "isActive";
        projection = as;
    }

    private double density;
    private boolean active;
    private String name;
    private String icon;
    private String countryCode;
    private boolean favorited;
    private boolean builtIn;
    private boolean nameSet;
    private boolean densitySet;
    private boolean iconSet;
    private boolean favoritedSet;
    private boolean builtInSet;
    private boolean countryCodeSet;
    private boolean activeSet;

    public ProductRecord()
    {
        super(ProductColumns.contentUri);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side shifts every later
     * field.
     */
    ProductRecord(Parcel parcel)
    {
        super(ProductColumns.contentUri);
        setId(parcel.readLong());
        name = parcel.readString();
        density = parcel.readDouble();
        icon = parcel.readString();
        boolean flag;
        int i;
        boolean flag1;
        // These fields are assigned directly, not through setters, so the set flags come only from
        // the array below.
        if(parcel.readInt() > 0)
            flag = true;
        else
            flag = false;
        favorited = flag;
        if(parcel.readInt() > 0)
            i = 1;
        else
            i = 0;
        builtIn = i > 0;
        countryCode = parcel.readString();
        if(parcel.readInt() > 0)
            flag1 = true;
        else
            flag1 = false;
        active = flag1;
        // The length must stay 7 to match the written array, or readBooleanArray throws.
        boolean aflag[] = new boolean[7];
        parcel.readBooleanArray(aflag);
        nameSet = aflag[0];
        densitySet = aflag[1];
        iconSet = aflag[2];
        favoritedSet = aflag[3];
        builtInSet = aflag[4];
        countryCodeSet = aflag[5];
        activeSet = aflag[6];
    }

    public static ProductRecord fromCursor(Cursor cursor)
    {
        ProductRecord productrecord = new ProductRecord();
        productrecord.setPropertiesFromCursor(cursor);
        // Clears the set flags the setters just raised, so a record loaded from the database has
        // nothing pending.
        productrecord.makeDirty(false);
        return productrecord;
    }

    public static ActiveRecordMetadata getMetadata()
    {
        return metadata;
    }

    public void setDensity(double d)
    {
        density = d;
        densitySet = true;
    }

    @Override
    protected void setPropertiesFromCursor(Cursor cursor)
    {
        boolean flag;
        long l = cursor.getLong(0);
        setId(l);
        setName(cursor.getString(1));
        setDensity(cursor.getDouble(2));
        setIcon(cursor.getString(3));
        // Only values above zero count as true: 1 gives true, while 0 and -1 give false.
        if(cursor.getInt(4) > 0)
            flag = true;
        else
            flag = false;
        setFavorited(flag);
        if(cursor.getInt(5) > 0)
            flag = true;
        else
            flag = false;
        setBuiltIn(flag);
        setCountryCode(cursor.getString(6));
        if(cursor.getInt(7) > 0)
            flag = true;
        else
            flag = false;
        setActive(flag);
    }

    public void setName(String s)
    {
        name = s;
        nameSet = true;
    }

    @Override
    public void makeDirty(boolean flag)
    {
        // true marks all seven fields for writing, and false marks none.
        nameSet = flag;
        densitySet = flag;
        iconSet = flag;
        favoritedSet = flag;
        builtInSet = flag;
        countryCodeSet = flag;
        activeSet = flag;
    }

    // Only fields that were set since the last reset end up in the builder
    @Override
    protected AbstractValuesBuilder createBuilder()
    {
        // After fromCursor this builder is empty. After setActive(true) it holds only isActive.
        ProductBuilder builder = ProductColumns.newBuilder();
        if(nameSet)
            builder.setName(name);
        if(densitySet)
            builder.setDensity(density);
        if(iconSet)
            builder.setIcon(icon);
        if(favoritedSet)
            builder.setFavorited(favorited);
        if(builtInSet)
            builder.setBuiltIn(builtIn);
        if(countryCodeSet)
            builder.setCountryCode(countryCode);
        if(activeSet)
            builder.setActive(active);
        return builder;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written.
        return 0;
    }

    public String getName()
    {
        return name;
    }

    public void setFavorited(boolean flag)
    {
        favorited = flag;
        favoritedSet = true;
    }

    public double getDensity()
    {
        return density;
    }

    public void setBuiltIn(boolean flag)
    {
        builtIn = flag;
        builtInSet = true;
    }

    public void setActive(boolean flag)
    {
        active = flag;
        activeSet = true;
    }

    public void setIcon(String s)
    {
        icon = s;
        iconSet = true;
    }

    public void setCountryCode(String s)
    {
        countryCode = s;
        countryCodeSet = true;
    }

    public boolean isFavorited()
    {
        return favorited;
    }

    public boolean isBuiltIn()
    {
        return builtIn;
    }

    public boolean isActive()
    {
        return active;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The id goes first, then the fields in an order that differs from projection. The
        // constructor mirrors this order, not the column order.
        parcel.writeLong(getId());
        parcel.writeString(name);
        parcel.writeDouble(density);
        parcel.writeString(icon);
        int j;
        int k;
        boolean aflag[];
        int l;
        if(favorited)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        if(builtIn)
            k = 1;
        else
            k = 0;
        parcel.writeInt(k);
        parcel.writeString(countryCode);
        if(active)
            l = 1;
        else
            l = 0;
        parcel.writeInt(l);
        // The flag order is name, density, icon, favorited, builtIn, countryCode, active.
        aflag = new boolean[7];
        aflag[0] = nameSet;
        aflag[1] = densitySet;
        aflag[2] = iconSet;
        aflag[3] = favoritedSet;
        aflag[4] = builtInSet;
        aflag[5] = countryCodeSet;
        aflag[6] = activeSet;
        parcel.writeBooleanArray(aflag);
    }

}

/*
 * Holds one product row in memory, with a flag per column recording whether that column was set
 * since the last reset. fromCursor fills the fields through the setters and then clears every
 * flag, so a loaded record starts clean. Setters called later mark their column, and createBuilder
 * sends only marked columns. writeToParcel and the Parcel constructor carry values and flags in
 * one fixed order, and CREATOR rebuilds records through that constructor.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.robotoworks.mechanoid.db.AbstractValuesBuilder;
import com.robotoworks.mechanoid.db.ActiveRecord;
import com.robotoworks.mechanoid.db.ActiveRecordMetadata;

public class ProductRecord extends ActiveRecord implements Parcelable
{
    /**
     * setPropertiesFromCursor reads columns by index, so the cursor must follow this order: 0 is
     * _id through 7, which is isActive.
     */
    public static String projection[];

    /**
     * One shared instance, returned by getMetadata and passed to the provider's product actions.
     */
    private static ActiveRecordMetadata metadata 	= new ProductRecordMetadata();
    public static final Parcelable.Creator CREATOR = new ProductRecordCreator();
    static
    {
        projection = new String[] {
            "_id",
            "name",
            "density",
            "icon",
            "favorited",
            "builtIn",
            "countryCode",
            "isActive"
        };
    }

    private double density;
    private boolean active;
    private String name;
    private String icon;
    private String countryCode;
    private boolean favorited;
    private boolean builtIn;
    /**
     * Each flag pairs with the field of the same stem; true means createBuilder writes that
     * column.
     */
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
     * Reads must follow writeToParcel's order exactly: id, name, density, icon, favorited,
     * builtIn, countryCode, active, then the seven flags. Any shift misassigns every later value.
     */
    ProductRecord(Parcel parcel)
    {
        super(ProductColumns.contentUri);
        setId(parcel.readLong());
        name = parcel.readString();
        density = parcel.readDouble();
        icon = parcel.readString();
        // Booleans travel as ints, so 1 becomes true and 0 false.
        favorited = parcel.readInt() > 0;
        builtIn = parcel.readInt() > 0;
        countryCode = parcel.readString();
        active = parcel.readInt() > 0;
        // The array length must equal the seven flags written by writeToParcel, and the indexes
        // follow the same column order.
        boolean setFlags[] = new boolean[7];
        parcel.readBooleanArray(setFlags);
        nameSet = setFlags[0];
        densitySet = setFlags[1];
        iconSet = setFlags[2];
        favoritedSet = setFlags[3];
        builtInSet = setFlags[4];
        countryCodeSet = setFlags[5];
        activeSet = setFlags[6];
    }

    public static ProductRecord fromCursor(Cursor cursor)
    {
        ProductRecord record = new ProductRecord();
        // The setters mark every flag, so makeDirty(false) has to come after them; otherwise an
        // unchanged row would hand all seven columns to createBuilder. Example: load a row, call
        // setFavorited(true), save, and the builder holds only favorited.
        record.setPropertiesFromCursor(cursor);
        record.makeDirty(false);
        return record;
    }

    public static ActiveRecordMetadata getMetadata()
    {
        return metadata;
    }

    public void setDensity(double density)
    {
        this.density = density;
        densitySet = true;
    }

    @Override
    protected void setPropertiesFromCursor(Cursor cursor)
    {
        // Column indexes follow projection, so the cursor must sit on a row of a query that uses
        // that projection; ints above 0 read as true.
        setId(cursor.getLong(0));
        setName(cursor.getString(1));
        setDensity(cursor.getDouble(2));
        setIcon(cursor.getString(3));
        setFavorited(cursor.getInt(4) > 0);
        setBuiltIn(cursor.getInt(5) > 0);
        setCountryCode(cursor.getString(6));
        setActive(cursor.getInt(7) > 0);
    }

    public void setName(String name)
    {
        this.name = name;
        nameSet = true;
    }

    /**
     * Touches only the seven column flags; the id has no flag and createBuilder never writes it.
     */
    @Override
    public void makeDirty(boolean dirty)
    {
        nameSet = dirty;
        densitySet = dirty;
        iconSet = dirty;
        favoritedSet = dirty;
        builtInSet = dirty;
        countryCodeSet = dirty;
        activeSet = dirty;
    }

    // Only fields that were set since the last reset end up in the builder
    @Override
    protected AbstractValuesBuilder createBuilder()
    {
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
        // Nothing such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    public String getName()
    {
        return name;
    }

    public void setFavorited(boolean favorited)
    {
        this.favorited = favorited;
        favoritedSet = true;
    }

    public double getDensity()
    {
        return density;
    }

    public void setBuiltIn(boolean builtIn)
    {
        this.builtIn = builtIn;
        builtInSet = true;
    }

    public void setActive(boolean active)
    {
        this.active = active;
        activeSet = true;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
        iconSet = true;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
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
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(getId());
        parcel.writeString(name);
        parcel.writeDouble(density);
        parcel.writeString(icon);
        parcel.writeInt(favorited ? 1 : 0);
        parcel.writeInt(builtIn ? 1 : 0);
        parcel.writeString(countryCode);
        parcel.writeInt(active ? 1 : 0);
        // The flags travel too, so a record parceled after setName still sends only name when it
        // is saved on the other side.
        boolean setFlags[] = new boolean[7];
        setFlags[0] = nameSet;
        setFlags[1] = densitySet;
        setFlags[2] = iconSet;
        setFlags[3] = favoritedSet;
        setFlags[4] = builtInSet;
        setFlags[5] = countryCodeSet;
        setFlags[6] = activeSet;
        parcel.writeBooleanArray(setFlags);
    }

}

package pl.renrolio.kitchencalculator.free.db.content;

import com.robotoworks.mechanoid.Mechanoid;
import com.robotoworks.mechanoid.db.AbstractValuesBuilder;

/**
 * Keys match UnitRecord.projection, including isWeight, isBasic and isActive. The package-private
 * constructor forces use of UnitColumns.newBuilder.
 */
public class UnitBuilder extends AbstractValuesBuilder
{

    UnitBuilder()
    {
        super(Mechanoid.getContentResolver(), UnitColumns.contentUri);
    }

    public UnitBuilder setActive(boolean flag)
    {
        // Booleans are stored boxed as Boolean, not as 1 or 0.
        values.put("isActive", Boolean.valueOf(flag));
        return this;
    }

    public UnitBuilder setBasic(boolean flag)
    {
        values.put("isBasic", Boolean.valueOf(flag));
        return this;
    }

    public UnitBuilder setBuiltIn(boolean flag)
    {
        values.put("builtIn", Boolean.valueOf(flag));
        return this;
    }

    public UnitBuilder setCountryCode(String s)
    {
        values.put("countryCode", s);
        return this;
    }

    public UnitBuilder setName(String s)
    {
        values.put("name", s);
        return this;
    }

    public UnitBuilder setValue(double d)
    {
        values.put("value", Double.valueOf(d));
        return this;
    }

    public UnitBuilder setWeight(boolean flag)
    {
        values.put("isWeight", Boolean.valueOf(flag));
        return this;
    }
}

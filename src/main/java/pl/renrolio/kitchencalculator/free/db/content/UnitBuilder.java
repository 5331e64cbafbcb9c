package pl.renrolio.kitchencalculator.free.db.content;

import com.robotoworks.mechanoid.a.a;

/**
 * Keys match UnitRecord.projection, including isWeight, isBasic and isActive. The package-private
 * constructor forces use of UnitColumns.newBuilder.
 */
public class UnitBuilder extends a
{

    UnitBuilder()
    {
        super(com.robotoworks.mechanoid.a_2.a(), UnitColumns.contentUri);
    }

    public UnitBuilder setActive(boolean flag)
    {
        // Booleans are stored boxed as Boolean, not as 1 or 0.
        a.put("isActive", Boolean.valueOf(flag));
        return this;
    }

    public UnitBuilder setBasic(boolean flag)
    {
        a.put("isBasic", Boolean.valueOf(flag));
        return this;
    }

    public UnitBuilder setBuiltIn(boolean flag)
    {
        a.put("builtIn", Boolean.valueOf(flag));
        return this;
    }

    public UnitBuilder setCountryCode(String s)
    {
        a.put("countryCode", s);
        return this;
    }

    public UnitBuilder setName(String s)
    {
        a.put("name", s);
        return this;
    }

    public UnitBuilder setValue(double d)
    {
        a.put("value", Double.valueOf(d));
        return this;
    }

    public UnitBuilder setWeight(boolean flag)
    {
        a.put("isWeight", Boolean.valueOf(flag));
        return this;
    }
}

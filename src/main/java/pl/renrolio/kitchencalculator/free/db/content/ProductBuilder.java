package pl.renrolio.kitchencalculator.free.db.content;

import com.robotoworks.mechanoid.a.a;

/**
 * Keys match the ProductRecord.projection names. The constructor is package-private, so outside
 * code goes through ProductColumns.newBuilder.
 */
public class ProductBuilder extends a
{

    ProductBuilder()
    {
        super(com.robotoworks.mechanoid.a_2.a(), ProductColumns.contentUri);
    }

    public ProductBuilder setActive(boolean flag)
    {
        // Booleans are stored boxed as Boolean, not as 1 or 0.
        a.put("isActive", Boolean.valueOf(flag));
        return this;
    }

    public ProductBuilder setBuiltIn(boolean flag)
    {
        a.put("builtIn", Boolean.valueOf(flag));
        return this;
    }

    public ProductBuilder setCountryCode(String s)
    {
        a.put("countryCode", s);
        return this;
    }

    public ProductBuilder setDensity(double d)
    {
        a.put("density", Double.valueOf(d));
        return this;
    }

    public ProductBuilder setFavorited(boolean flag)
    {
        a.put("favorited", Boolean.valueOf(flag));
        return this;
    }

    public ProductBuilder setIcon(String s)
    {
        a.put("icon", s);
        return this;
    }

    public ProductBuilder setName(String s)
    {
        a.put("name", s);
        return this;
    }
}

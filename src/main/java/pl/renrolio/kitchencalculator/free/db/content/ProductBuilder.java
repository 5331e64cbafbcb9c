package pl.renrolio.kitchencalculator.free.db.content;

import com.robotoworks.mechanoid.Mechanoid;
import com.robotoworks.mechanoid.db.AbstractValuesBuilder;

/**
 * Keys match the ProductRecord.projection names. The constructor is package-private, so outside
 * code goes through ProductColumns.newBuilder.
 */
public class ProductBuilder extends AbstractValuesBuilder
{

    ProductBuilder()
    {
        super(Mechanoid.getContentResolver(), ProductColumns.contentUri);
    }

    public ProductBuilder setActive(boolean flag)
    {
        // Booleans are stored boxed as Boolean, not as 1 or 0.
        values.put("isActive", Boolean.valueOf(flag));
        return this;
    }

    public ProductBuilder setBuiltIn(boolean flag)
    {
        values.put("builtIn", Boolean.valueOf(flag));
        return this;
    }

    public ProductBuilder setCountryCode(String s)
    {
        values.put("countryCode", s);
        return this;
    }

    public ProductBuilder setDensity(double d)
    {
        values.put("density", Double.valueOf(d));
        return this;
    }

    public ProductBuilder setFavorited(boolean flag)
    {
        values.put("favorited", Boolean.valueOf(flag));
        return this;
    }

    public ProductBuilder setIcon(String s)
    {
        values.put("icon", s);
        return this;
    }

    public ProductBuilder setName(String s)
    {
        values.put("name", s);
        return this;
    }
}

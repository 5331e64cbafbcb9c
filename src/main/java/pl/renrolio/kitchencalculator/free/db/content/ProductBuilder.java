/*
 * Collects product column values in the inherited values map, keyed by database column name, and
 * returns itself from each setter so calls chain. It targets the product content URI through
 * Mechanoid's content resolver, and ProductRecord.createBuilder fills it with only the changed
 * fields.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import com.robotoworks.mechanoid.Mechanoid;
import com.robotoworks.mechanoid.db.AbstractValuesBuilder;

public class ProductBuilder extends AbstractValuesBuilder
{

    ProductBuilder()
    {
        super(Mechanoid.getContentResolver(), ProductColumns.contentUri);
    }

    public ProductBuilder setActive(boolean active)
    {
        // The key is the isActive column, not active, matching ProductRecord.projection.
        values.put("isActive", active);
        return this;
    }

    public ProductBuilder setBuiltIn(boolean builtIn)
    {
        values.put("builtIn", builtIn);
        return this;
    }

    public ProductBuilder setCountryCode(String countryCode)
    {
        values.put("countryCode", countryCode);
        return this;
    }

    public ProductBuilder setDensity(double density)
    {
        values.put("density", density);
        return this;
    }

    public ProductBuilder setFavorited(boolean favorited)
    {
        values.put("favorited", favorited);
        return this;
    }

    public ProductBuilder setIcon(String icon)
    {
        values.put("icon", icon);
        return this;
    }

    public ProductBuilder setName(String name)
    {
        values.put("name", name);
        return this;
    }
}

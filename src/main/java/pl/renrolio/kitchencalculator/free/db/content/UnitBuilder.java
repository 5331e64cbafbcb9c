/*
 * Collects unit column values in the inherited values map under database column names and returns
 * itself from each setter for chaining. It targets the unit content URI through Mechanoid's
 * content resolver. UnitRecord.createBuilder fills it with changed fields only.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import com.robotoworks.mechanoid.Mechanoid;
import com.robotoworks.mechanoid.db.AbstractValuesBuilder;

public class UnitBuilder extends AbstractValuesBuilder
{

    UnitBuilder()
    {
        super(Mechanoid.getContentResolver(), UnitColumns.contentUri);
    }

    public UnitBuilder setActive(boolean active)
    {
        // Three setters write prefixed column names: active goes to isActive, basic to isBasic and
        // weight to isWeight.
        values.put("isActive", active);
        return this;
    }

    public UnitBuilder setBasic(boolean basic)
    {
        values.put("isBasic", basic);
        return this;
    }

    public UnitBuilder setBuiltIn(boolean builtIn)
    {
        values.put("builtIn", builtIn);
        return this;
    }

    public UnitBuilder setCountryCode(String countryCode)
    {
        values.put("countryCode", countryCode);
        return this;
    }

    public UnitBuilder setName(String name)
    {
        values.put("name", name);
        return this;
    }

    public UnitBuilder setValue(double value)
    {
        values.put("value", value);
        return this;
    }

    public UnitBuilder setWeight(boolean weight)
    {
        values.put("isWeight", weight);
        return this;
    }
}

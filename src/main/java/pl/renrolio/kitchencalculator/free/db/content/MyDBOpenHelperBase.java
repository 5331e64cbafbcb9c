package pl.renrolio.kitchencalculator.free.db.content;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import pl.renrolio.kitchencalculator.free.db.content.migrations.DatabaseSchema;

public abstract class MyDBOpenHelperBase extends com.robotoworks.mechanoid.a.g
{
    @Override
    protected com.robotoworks.mechanoid.a.h a(int i)
    {
        // Only 0 has a migration. Any other number throws IllegalStateException.
        switch(i)
        {
            default:
                throw new IllegalStateException((new StringBuilder()).append("No migration for version ").append(i).toString());

            case 0:
                return createInitialMigration();
        }
    }

    protected com.robotoworks.mechanoid.a.h createInitialMigration()
    {
        return new DatabaseSchema();
    }

    public MyDBOpenHelperBase(Context context)
    {
        // The file is myDB.db at version 1, and onCreate passes 0 and 1 on.
        super(context, "myDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqlitedatabase)
    {
        a(sqlitedatabase, 0, 1);
    }
}

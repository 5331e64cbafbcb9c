/*
 * Opens myDB.db at version 1. onCreate builds a new database by applying migrations from version 0
 * to 1, and createMigration maps version 0 to DatabaseSchema.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.robotoworks.mechanoid.db.MechanoidSQLiteOpenHelper;
import com.robotoworks.mechanoid.db.SQLiteMigration;

import pl.renrolio.kitchencalculator.free.db.content.migrations.DatabaseSchema;

public abstract class MyDBOpenHelperBase extends MechanoidSQLiteOpenHelper
{
    @Override
    protected SQLiteMigration createMigration(int version)
    {
        // Only version 0 has a migration; any other version throws IllegalStateException.
        switch(version)
        {
            default:
                throw new IllegalStateException("No migration for version " + version);

            case 0:
                return createInitialMigration();
        }
    }

    protected SQLiteMigration createInitialMigration()
    {
        return new DatabaseSchema();
    }

    public MyDBOpenHelperBase(Context context)
    {
        // null selects the default cursor factory; 1 is the schema version that onCreate migrates
        // up to.
        super(context, "myDB.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        applyMigrations(db, 0, 1);
    }
}

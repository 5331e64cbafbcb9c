/*
 * Migration that creates the product and unit tables in a single up step, leaving the before and
 * after hooks empty.
 */
package pl.renrolio.kitchencalculator.free.db.content.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.robotoworks.mechanoid.db.SQLiteMigration;

public class DatabaseSchema extends SQLiteMigration {

    @Override
    public void onBeforeUp(SQLiteDatabase db) {

    }

    // Creates the product and unit tables
    @Override
    public void up(SQLiteDatabase db) {
        // SQLite gives the boolean-declared columns numeric affinity, so flags such as favorited
        // and isActive are stored as numbers like 0 or 1.
        db.execSQL("create table product( _id integer primary key autoincrement, name text, density real, icon text, favorited boolean, builtIn boolean, countryCode text, isActive boolean ) ");
        // Like product, unit carries builtIn, countryCode and isActive columns.
        db.execSQL("create table unit( _id integer primary key autoincrement, name text, isWeight boolean, builtIn boolean, value real, countryCode text, isBasic boolean, isActive boolean ) ");
    }

    @Override
    public void onAfterUp(SQLiteDatabase db) {

    }
}

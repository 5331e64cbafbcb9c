/*
 * Concrete helper that hands the context unchanged to MyDBOpenHelperBase.
 */
package pl.renrolio.kitchencalculator.free.db.content;

import android.content.Context;

public class MyDBOpenHelper extends MyDBOpenHelperBase {
    public MyDBOpenHelper(Context context) {
        super(context);
    }
}

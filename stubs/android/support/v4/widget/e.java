/*
 * Stand-in for the support library's CursorAdapter (obfuscated "e"), handing on to the platform
 * android.widget.CursorAdapter.
 */
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

public abstract class e extends CursorAdapter {
    /** mContext */
    protected Context d;

    public e(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        d = context;
    }

    /** newView */
    public abstract View a(Context context, Cursor cursor, ViewGroup parent);

    /** bindView */
    public abstract void a(View view, Context context, Cursor cursor);

    /** swapCursor */
    public Cursor b(Cursor cursor) {
        return swapCursor(cursor);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        return a(context, cursor, parent);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        a(view, context, cursor);
    }
}

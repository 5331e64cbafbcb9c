/*
 * Stand-in for the support library's CursorLoader (obfuscated "n"): runs its query on the main
 * thread, delivers the cursor, and delivers again whenever the provider notifies a change of its URI.
 */
package android.support.v4.a;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class n {
    private final ContentResolver resolver;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;
    private ContentObserver observer;
    private Cursor cursor;

    public n(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        this.resolver = resolver;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    public void start(Consumer<Object> deliver) {
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                load(deliver);
            }
        };
        resolver.registerContentObserver(uri, true, observer);
        load(deliver);
    }

    public void stop() {
        resolver.unregisterContentObserver(observer);
    }

    private void load(Consumer<Object> deliver) {
        Cursor old = cursor;
        cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        deliver.accept(cursor);
        if (old != null) {
            old.close();
        }
    }
}

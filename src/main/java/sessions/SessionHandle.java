/*
 * Handle that can query a content provider by uri and be closed.
 */
package sessions;

import android.database.Cursor;
import android.net.Uri;

public interface SessionHandle {
    void close();

    Cursor queryProvider(Uri uri, String[] columns, String[] selectionArgs);
}

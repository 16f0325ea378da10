/*
 * Mutable loader state: c sets the flag and d the uri; v is a separate flag.
 */
package q0;

import android.net.Uri;

public class b_2 {
    public boolean v;
    public boolean flag;
    public Uri uri;

    public void c(boolean flag) {
        this.flag = flag;
    }

    public void d(Uri uri) {
        this.uri = uri;
    }
}

package v0;

import android.net.Uri;

/** A request: uri a, method b, headers c. */
public class B_2 {
    public Uri a;
    public int b;
    public n_2 c;
}

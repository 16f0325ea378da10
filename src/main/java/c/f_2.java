/*
 * Immutable pair of a D_2 source and a sign-in hub activity.
 */
package c;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class f_2 {
    public final D_2 source;
    public final SignInHubActivity activity;

    public f_2(D_2 source, SignInHubActivity activity) {
        this.source = source;
        this.activity = activity;
    }
}

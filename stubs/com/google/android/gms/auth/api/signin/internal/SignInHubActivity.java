// Stand-in for Google Play services' sign-in activity: only its listener registry n.
package com.google.android.gms.auth.api.signin.internal;

import java.util.ArrayList;

/**
 * A plain class here, unlike the Play services activity.
 */
public class SignInHubActivity {
    public final Registry n = new Registry();

    public static class Registry {
        public final ArrayList<Object> listeners = new ArrayList<>();

        public void a(Object listener) {
            listeners.add(listener);
        }
    }
}

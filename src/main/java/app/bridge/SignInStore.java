/*
 * Process-wide store that reads saved sign-in account and options strings from a private
 * shared-preferences file.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public class SignInStore {
    static SignInStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    SignInStore(Context context) {
        preferences = context.getSharedPreferences("SignInStore", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized lazy creation from the application context, so no activity is held; later calls
     * ignore their context argument.
     */
    public static synchronized SignInStore getInstance(Context context) {
        if (instance == null) instance = new SignInStore(context.getApplicationContext());
        return instance;
    }

    public String readAccount() {
        // Returns null when no account string has been saved.
        return preferences.getString("account", null);
    }

    public String readOptions() {
        return preferences.getString("options", null);
    }
}

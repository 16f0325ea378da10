/*
 * Holds a streaming client's state: two y_2 senders, the requests awaiting a reply keyed by
 * sequence number, and an error listener; the static helpers read these fields and forward errors.
 */
package v0;

import android.net.Uri;

import java.util.HashMap;

/** The streaming client. */
public class m_2 {
    public String p;
    public Uri u;
    public String[] w;
    public String x;
    public int B;
    public boolean D;
    public boolean s;
    public A.Challenge A_2;
    public Listener n;
    public y_2 t;
    public y_2 v;
    public final HashMap<Integer, B_2> pending = new HashMap<>();

    public static y_2 a(m_2 client) {
        return client.t;
    }

    public static Uri b(m_2 client) {
        return client.u;
    }

    /**
     * Hands the throwable's message and the throwable itself to the listener, so n must be set
     * before any error arrives.
     */
    public static void c(m_2 client, Throwable error) {
        client.n.e(error.getMessage(), error);
    }

    public static HashMap<Integer, B_2> d(m_2 client) {
        return client.pending;
    }

    public interface Listener {
        void e(String message, Throwable cause);
    }
}

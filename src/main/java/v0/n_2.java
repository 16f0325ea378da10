/*
 * Wraps the header multimap taken from an l_2 builder and answers lookups by name.
 */
package v0;

import E2.I_2;
import E2.Multimap;
import p3.l_2;

/** Message headers. */
public class n_2 {
    static final String[] NAMES = {"CSeq", "Location", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final Multimap a_3;

    public n_2(l_2 builder) {
        a_3 = builder.headers;
    }

    /** The standard spelling of a header name. */
    public static String b(String name) {
        // The match ignores case, so 'cseq' comes back as 'CSeq'; a name that is not in the list
        // is returned unchanged.
        for (String known : NAMES) if (known.equalsIgnoreCase(name)) return known;
        return name;
    }

    public String c(String name) {
        I_2 values = a_3.d(name);
        // Gives the first value of a repeated header, or null when the name is absent.
        return values.isEmpty() ? null : (String) values.get(0);
    }

    public Multimap a() {
        return a_3;
    }
}

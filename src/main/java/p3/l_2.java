/*
 * Collects header lines into a case-insensitive multimap, trimming each name and value; d wraps
 * this builder in a new n_2.
 */
package p3;

import java.util.List;

import E2.Multimap;
import c0.F_2;
import v0.n_2;

/** Builds message headers. */
public class l_2 {
    public final int size;
    public final Multimap headers = new Multimap();

    public l_2(int size) {
        this.size = size;
    }

    /**
     * Request-header form: User-Agent and CSeq are always added, and Session only when a session
     * id is given.
     */
    public l_2(String userAgent, int cSeq, String sessionId) {
        this(3);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cSeq));
        if (sessionId != null) add("Session", sessionId);
    }

    public l_2 b(List<?> lines) {
        for (Object line : lines) {
            // Splits at the first colon only, so "Range: npt=0-" gives name "Range" and value
            // "npt=0-" after trimming; a line with no colon throws.
            String[] parts = ((String) line).split(":", 2);
            if (parts.length < 2) throw F_2.b("Malformed header line: " + line, null);
            add(parts[0], parts[1]);
        }
        return this;
    }

    void add(String name, String value) {
        headers.add(n_2.b(name.trim()), value.trim());
    }

    public n_2 d() {
        return new n_2(this);
    }
}

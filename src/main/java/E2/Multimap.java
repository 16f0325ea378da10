/*
 * Groups values under string keys that compare and sort ignoring case, so "CSeq" and "cseq" share
 * one list stored under the first spelling added; add creates the list on first use, and d never
 * returns null.
 */
package E2;

import java.util.TreeMap;

/** Values by key, keys compared without regard to case. */
public class Multimap extends TreeMap<String, I_2> {
    public Multimap() {
        super(String.CASE_INSENSITIVE_ORDER);
    }

    public void add(String key, Object value) {
        computeIfAbsent(key, k -> new b0_2()).add(value);
    }

    public I_2 d(String key) {
        I_2 values = get(key);
        return values != null ? values : I_2.r();
    }

    public I_2 e() {
        I_2 keys = new I_2();
        keys.addAll(keySet());
        return keys;
    }
}

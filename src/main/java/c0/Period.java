/*
 * Mutable period holder; the timeline lookup writes a position into e.
 */
package c0;

public class Period {
    public long e;
}

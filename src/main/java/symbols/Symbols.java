/*
 * Holds NULL, the marker that a state holder stores in place of null.
 */
package symbols;

import markers.Marker;

public final class Symbols {
    public static final Marker NULL = new Marker();
}

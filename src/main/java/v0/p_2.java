/*
 * Holds the list of methods it was built with.
 */
package v0;

import java.util.List;

public class p_2 {
    public final List<?> methods;

    public p_2(List<?> methods) {
        this.methods = methods;
    }
}

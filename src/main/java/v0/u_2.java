/*
 * A c_2 subclass built from a message string alone.
 */
package v0;

import U3.c_2;

public class u_2 extends c_2 {
    public u_2(String message) {
        super(message);
    }
}

/*
 * A single-method callback that accepts one Serializable value.
 */
package y3;

import java.io.Serializable;

public interface g_2 {
    void b(Serializable value);
}

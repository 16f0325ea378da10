/*
 * Immutable setup response holding a session object and an integer type.
 */
package t1;

public class n_2 {
    public final Object session;
    public final int type;

    public n_2(Object session, int type) {
        this.session = session;
        this.type = type;
    }
}

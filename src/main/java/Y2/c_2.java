/*
 * Holds an optional callback that receives one untyped value through b.
 */
package Y2;

public class c_2 {
    public Callback b;

    public interface Callback {
        void b(Object value);
    }
}

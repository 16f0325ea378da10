/*
 * Single-method callback interface that receives one untyped value through a.
 */
package D0;

public interface f_2 {
    void a(Object value);
}

/*
 * Supplier-style interface returning one untyped value from e.
 */
package f0;

public interface l_2 {
    Object e();
}

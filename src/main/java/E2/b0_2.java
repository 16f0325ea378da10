/*
 * Concrete list subclass with no added members; the collection helpers create this type.
 */
package E2;

public class b0_2 extends I_2 {
}

/*
 * Single-method interface whose j answers a yes-or-no question.
 */
package d3;

public interface e_2 {
    boolean j();
}

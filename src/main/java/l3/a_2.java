/*
 * Empty interface used as the element type of Y0_2's set.
 */
package l3;

public interface a_2 {
}

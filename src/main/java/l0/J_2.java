/*
 * Empty class declaring no fields or methods of its own.
 */
package l0;

public class J_2 {
}

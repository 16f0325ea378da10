/*
 * Empty class declaring no fields or methods of its own.
 */
package c;

public class D_2 {
}

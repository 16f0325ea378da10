/*
 * Empty class declaring no fields or methods of its own.
 */
package c0;

public class p_2 {
}

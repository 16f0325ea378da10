/*
 * Empty class declaring no fields or methods of its own.
 */
package j0;

public class e_2 {
}

/*
 * Empty class declaring no fields or methods of its own.
 */
package keys;

public class KeyAccess {
}

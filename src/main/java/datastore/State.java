/*
 * Base of the data-store states, each carrying a mutable integer version.
 */
package datastore;

public abstract class State {
    public int version;
}

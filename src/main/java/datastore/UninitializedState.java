/*
 * Starting state, with one shared INSTANCE created at class load.
 */
package datastore;

public class UninitializedState extends State {
    public static final UninitializedState INSTANCE = new UninitializedState();
}

/*
 * create returns a new instance on every call, not a shared one.
 */
package defaults;

public class DefaultInstance {
    public static DefaultInstance create() {
        return new DefaultInstance();
    }
}

/*
 * Receives permission results as one untyped object.
 */
package results;

public interface ResultCallback {
    void onPermissionsResult(Object results);
}

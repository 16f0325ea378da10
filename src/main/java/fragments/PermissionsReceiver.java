/*
 * Receives permission request results as matching permission and grant arrays.
 */
package fragments;

public interface PermissionsReceiver {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

/*
 * Mutable record of who started a launch and its request code.
 */
package fragments;

public class PendingLaunch {
    public String who;
    public int requestCode;
}

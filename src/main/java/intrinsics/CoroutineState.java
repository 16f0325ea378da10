/*
 * Holds COROUTINE_SUSPENDED, a unique object that has meaning only by identity.
 */
package intrinsics;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = new Object();
}

/*
 * Shows a Bridge that starts in one state, moves to a DataState of version 2, and then keeps that
 * state when a FinalState of version 0 arrives. It then posts a kind-4 DispatchTask to the main
 * looper, and the task passes "hello" to its callback.
 */
package example;

import android.os.Handler;
import android.os.Looper;

import app.bridge.Bridge;
import app.dispatch.DispatchTask;
import datastore.DataState;
import datastore.FinalState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** What the app does: a state holder advanced twice, and a deferred callback run on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Bridge states = new Bridge(11);
        System.out.println("state at start: " + states.getLatestState().getClass().getSimpleName());
        DataState data = new DataState();
        data.version = 2;
        states.advanceState(data);
        System.out.println("after DataState v2: " + states.getLatestState().getClass().getSimpleName() + " v" + states.getLatestState().version);
        states.advanceState(new FinalState());
        System.out.println("after FinalState v0 (older, ignored): " + states.getLatestState().getClass().getSimpleName());

        new Handler(Looper.getMainLooper()).post(new DispatchTask((y3.g_2) value -> System.out.println("callback got: " + value), 4, "hello"));
        // The posted task runs only when the looper is idled, so without this call nothing is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

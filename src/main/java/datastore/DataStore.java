/*
 * Store contract that runs a two-argument block under a timeout and exposes its source flow.
 */
package datastore;

import flows.Flow;
import functions.TwoArgFunction;
import suspend.SuspendFrame;

public interface DataStore {
    Object runWithTimeout(TwoArgFunction lambdaBlock, SuspendFrame block);

    Flow getFlowSource();
}

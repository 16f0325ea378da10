/*
 * Stream contract: collectFlow delivers values to the given collector.
 */
package flows;

import continuations.Continuation;

public interface Flow {
    Object collectFlow(FlowCollector collector, Continuation block);
}

/*
 * Receives emitted values one at a time along with a continuation.
 */
package flows;

import continuations.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}

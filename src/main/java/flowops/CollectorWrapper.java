/*
 * Flow collector that passes each emission unchanged to a wrapped collector and returns its
 * result, carrying an integer flags value alongside.
 */
package flowops;

import continuations.Continuation;
import flows.FlowCollector;

public class CollectorWrapper implements FlowCollector {
    public final FlowCollector collector;
    public final int flags;

    public CollectorWrapper(FlowCollector collector, int flags) {
        this.collector = collector;
        this.flags = flags;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}

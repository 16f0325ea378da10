/*
 * Atomic state cell updated by compare-and-set through a field updater; a null initial value is
 * replaced by the shared NULL marker, so the cell starts non-null.
 */
package flows;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import symbols.Symbols;

public class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");
    volatile Object state;

    public StateHolder(Object value) {
        state = value != null ? value : Symbols.NULL;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Compares by reference identity, not equals, so expect must be the very object stored.
        return STATE.compareAndSet(this, expect, update);
    }
}

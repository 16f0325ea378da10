/*
 * Queue of pending launches plus a keyed store of fragments.
 */
package fragments;

import java.util.ArrayDeque;

import holders.Holder;

public class FragmentRegistry {
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public Holder store = new Holder();
}

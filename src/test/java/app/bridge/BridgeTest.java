/*
 * Robolectric tests for Bridge over other targets: secure key bytes, a versioned state holder, a
 * cipher factory, a data store and flow, seeded defaults, subtitle cues, fixed-answer range and
 * DRM objects, and a listener holder. Each test asserts the value Bridge returns or the change it
 * makes to its target.
 */
package app.bridge;

import static org.junit.Assert.*;

import channels.EventSink;
import config.Settings;
import continuations.Continuation;
import crypto.EngineCreator;
import datastore.*;
import defaults.DefaultInstance;
import drm.DrmError;
import flags.FlagSet;
import flows.Flow;
import flows.StateHolder;
import helpers.UnexpectedStateException;
import intrinsics.CoroutineState;
import java.security.NoSuchAlgorithmException;
import java.util.*;
import javax.crypto.Cipher;
import keys.KeyAccess;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.UpdateAction;
import ranges.Range;
import streams.SinkHolder;
import suspend.SuspendFrame;
import units.Unit;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Builds a DataState that carries only a version.
     */
    static DataState data(int version) {
        DataState s = new DataState();
        s.version = version;
        return s;
    }

    @Test
    public void keyBytesAreCopied() {
        byte[] key = {1, 2, 3};
        Bridge b = Bridge.fromSecureBytes(key, new KeyAccess());
        // Changing the caller's array afterward leaves the target unchanged, so the bytes were
        // copied when the Bridge was built.
        key[0] = 9;
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) b.target);
        // A null key access is rejected with a NullPointerException that carries this message.
        NullPointerException e = assertThrows(NullPointerException.class, () -> Bridge.fromSecureBytes(key, null));
        assertEquals("SecretKeyAccess required", e.getMessage());
    }

    @Test
    public void stateAdvances() {
        // Seed 11 gives a state holder that starts uninitialized.
        Bridge b = new Bridge(11);
        assertSame(UninitializedState.INSTANCE, b.getLatestState());
        DataState two = data(2);
        b.advanceState(two);
        // A second state with the same version 2 does not replace the first one, while version 3
        // does.
        b.advanceState(data(2));
        assertSame(two, b.getLatestState());
        DataState three = data(3);
        b.advanceState(three);
        assertSame(three, b.getLatestState());
        // A null state is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> b.advanceState(null));

        FinalState closed = new FinalState();
        Bridge f = new Bridge(new StateHolder(closed));
        f.advanceState(two);
        // A final state is kept: advancing from it has no effect.
        assertSame(closed, f.getLatestState());

        Bridge e = new Bridge(new StateHolder(new ErrorState()));
        e.advanceState(three);
        // An error state is replaced by the new data.
        assertSame(three, e.getLatestState());

        Bridge other = new Bridge(new StateHolder(new State() {}));
        // Any other State subclass, or a null current state, makes advancing throw
        // UnexpectedStateException; a null current state is still returned as is.
        assertThrows(UnexpectedStateException.class, () -> other.advanceState(two));
        Bridge none = new Bridge(new StateHolder(null));
        assertNull(none.getLatestState());
        assertThrows(UnexpectedStateException.class, () -> none.advanceState(two));
    }

    @Test
    public void cipherFromDefaultProvider() throws Exception {
        // The Cipher is looked up by the full transformation string, and an unknown algorithm
        // surfaces as NoSuchAlgorithmException.
        Cipher c = (Cipher) new Bridge(0).createCipher("AES/GCM/NoPadding");
        assertEquals("AES/GCM/NoPadding", c.getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> new Bridge(0).createCipher("Nope/ECB/NoPadding"));
    }

    @Test
    public void dataStoreRunsTheBlockThroughAnUpdateAction() {
        Flow flow = (collector, cont) -> null;
        DataStore store = new DataStore() {
            public Object runWithTimeout(functions.TwoArgFunction block, SuspendFrame frame) {
                // The store receives the caller's block wrapped as an UpdateAction and calls it
                // with the old value.
                assertTrue(block instanceof UpdateAction);
                return block.invoke("old", frame);
            }

            public Flow getFlowSource() {
                return flow;
            }
        };
        Bridge b = new Bridge(store);
        SuspendFrame frame = new SuspendFrame();
        // The block appends ! only when it receives the same frame, so old! shows that both the
        // value and the frame were passed through.
        assertEquals("old!", b.runWithTimeout((a, f) -> f == frame ? a + "!" : null, frame));
        assertSame(flow, b.getFlowSource());
    }

    @Test
    public void flowHandsValuesOn() {
        List<Object> got = new ArrayList<>();
        Flow source = (collector, cont) -> {
            collector.emit(1, cont);
            collector.emit(2, cont);
            return "done";
        };
        // Values reach the collector in the order they were emitted, and the source's own return
        // value done is replaced by Unit.
        assertSame(Unit.INSTANCE, new Bridge(source).collectFlow((v, c) -> got.add(v), new Continuation()));
        assertEquals(Arrays.asList(1, 2), got);
        Flow suspends = (collector, cont) -> CoroutineState.COROUTINE_SUSPENDED;
        // A suspended source passes COROUTINE_SUSPENDED back unchanged.
        assertSame(CoroutineState.COROUTINE_SUSPENDED, new Bridge(suspends).collectFlow((v, c) -> null, null));
    }

    @Test
    public void seedsChooseTheTarget() {
        // The int seed picks the target type; these cases pin seeds 4, 29, 11, 7 and 18.
        assertTrue(new Bridge(4).target instanceof DefaultInstance);
        Settings s = (Settings) new Bridge(29).target;
        assertEquals(5, s.count);
        assertEquals(1.0f, s.scale, 0f);
        assertFalse(s.enabled);
        assertTrue(new Bridge(11).target instanceof StateHolder);
        assertEquals(20, ((EngineCreator) new Bridge(7).target).type);
        // Setting 8 to true adds it and setting 4 to false leaves it out, so the set holds only 8.
        Bridge flags = new Bridge(18);
        flags.setVisibility(8, true);
        flags.setVisibility(4, false);
        assertEquals(Collections.singleton(8), (FlagSet) flags.target);
    }

    @Test
    public void subtitles() {
        List<String> cues = Arrays.asList("a", "b");
        Bridge b = new Bridge(cues);
        // At time 0 or later the cue list itself is returned; before 0 the result is empty.
        assertSame(cues, b.getSubtitles(0));
        assertTrue(b.getSubtitles(-1).isEmpty());
        // Seeking before the cue gives index 0 and seeking after it gives -1; only index 0 is
        // valid for getDurationFor.
        assertEquals(0, b.getSeekResult(-5));
        assertEquals(-1, b.getSeekResult(5));
        assertEquals(1, b.getKind());
        assertEquals(0, b.getDurationFor(0));
        assertThrows(IllegalArgumentException.class, () -> b.getDurationFor(1));
    }

    @Test
    public void fixedAnswers() {
        Range range = new Range();
        Bridge b = new Bridge(range);
        // A Range target gives fixed answers whatever the arguments, except getBufferedPosition,
        // which echoes its second argument.
        assertSame(range, b.getItem(5));
        assertEquals(77, b.getBufferedPosition(1, 77));
        assertEquals(-9223372036854775807L, b.getUnknownDuration(1, 2));
        assertEquals(0, b.getOffset(1) + b.getPosition(1, 2) + b.getFirstIndex() + b.getOffsetValue(1, 2));
        assertEquals(1, b.getDefaultValue(9));
        assertEquals(1, b.getSpeedValue(1, 2));
        assertTrue(b.isEnabled());
        DrmError error = new DrmError();
        Bridge drm = new Bridge(error);
        // A DrmError-backed Bridge returns the error as its source, has no current state and
        // supports no scheme.
        assertSame(error, drm.getSource());
        assertEquals(new UUID(0, 0), drm.getSchemeUuid());
        assertEquals(1, drm.getFlags());
        assertNull(drm.getCurrentState());
        assertFalse(drm.isSupported("cenc"));
    }

    @Test
    public void sinkHearsChangesUntilStopped() {
        int[] heard = {0};
        SinkHolder holder = new SinkHolder();
        Bridge b = new Bridge(holder);
        EventSink sink = () -> heard[0]++;
        // Setting the listener stores it in the holder and calls it once immediately; stop clears
        // it without calling it again.
        b.setListener(sink);
        assertSame(sink, holder.sink);
        assertEquals(1, heard[0]);
        b.stop();
        assertNull(holder.sink);
        assertEquals(1, heard[0]);
    }
}

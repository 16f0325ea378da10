/*
 * Checks that a DispatchTask, built from a target, an integer kind and a payload, runs the
 * behaviour for that kind when run() is called. Kinds 0, 1, 2 and 15 go through the dispatcher, 13
 * through the player, 14 through message delivery, 16 through an audio renderer's event
 * dispatcher, and 28 through a seek map on z0.N_2. The instance initializer links the dispatcher's
 * listener to the player and appends every listener callback to events. Assertions therefore read
 * events by index, in the order the tasks ran. JUnit builds a new instance for each test, so no
 * state carries over between tests.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import audio.AudioEventDispatcher;
import c0.Q_2;
import j0.*;
import java.util.*;
import k0.AnalyticsCollector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import renderer.AudioRenderer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTasksTest {
    /**
     * -9223372036854775807 is Long.MIN_VALUE + 1; the tests expect it wherever no position or
     * duration has been reported.
     */
    static final long UNSET = -9223372036854775807L;
    final F_2 player = new F_2();
    final F0.C_2 dispatcher = new F0.C_2();
    final List<Object[]> events = new ArrayList<>();
    /**
     * Two separate period ids, so each analytics assertion can tell whether an event was tagged
     * with the playing period or the reading period.
     */
    final z0.A playing = period("p"), reading = period("r");

    {
        dispatcher.c = new F_2.ComponentListener();
        dispatcher.c.a = player;
        player.l.listeners.add((event, data) -> events.add(new Object[]{event, data}));
        // The period is stored first so that Arrays.copyOf(event, 2) compares just [period, event
        // code].
        player.r.listeners.add((time, event, data) -> events.add(new Object[]{time.period, event, data}));
        player.r.q.e = playing;
        player.r.q.reading = reading;
    }

    static z0.A period(Object uid) {
        z0.A id = new z0.A();
        id.a = uid;
        return id;
    }

    @Test
    public void videoSizeFormatAndCountersReachTheListeners() {
        c0.a0_2 size = new c0.a0_2();
        // Kind 0 stores the size on the player and emits event 25, whose payload wraps that same
        // object.
        new DispatchTask(dispatcher, 0, size).run();
        assertSame(size, player.b0);
        assertEquals(25, events.get(0)[0]);
        assertSame(size, ((A) events.get(0)[1]).a);

        c0.p_2 format = new c0.p_2();
        // Kind 1 stores the format and reports event 1017 against the reading period, not the
        // playing one.
        new DispatchTask(dispatcher, 1, format).run();
        assertSame(format, player.L);
        assertArrayEquals(new Object[]{reading, 1017}, Arrays.copyOf(events.get(1), 2));
        assertEquals(5, ((k0.b_2) events.get(1)[2]).a);

        e_2 counters = new e_2();
        // Kind 2 clears the stored format and reports 1020 against the playing period, with event
        // type 19 and the same counters object.
        new DispatchTask(dispatcher, 2, counters).run();
        assertNull(player.L);
        assertArrayEquals(new Object[]{playing, 1020}, Arrays.copyOf(events.get(2), 2));
        C0.e_2 event = (C0.e_2) events.get(2)[2];
        assertSame(counters, event.counters);
        assertSame(playing, event.time.period);
        assertEquals(19, event.type);

        new DispatchTask(dispatcher, 15, counters).run();
        assertArrayEquals(new Object[]{playing, 1013}, Arrays.copyOf(events.get(3), 2));
    }

    c0_2 info(Q_2 timeline, z0.A id, long position) {
        c0_2 info = new c0_2();
        info.a = timeline;
        info.b = id;
        // Both d and s get the same position, so the position the update carries does not depend
        // on which of the two fields is read.
        info.d = info.s = position;
        return info;
    }

    I_2 update(int count, boolean discontinuity, c0_2 info) {
        I_2 update = new I_2();
        update.a = count;
        update.c = discontinuity;
        update.d = 4;
        update.e = info;
        return update;
    }

    h0_2 timeline(Q_2... children) {
        h0_2 t = new h0_2();
        t.h = children;
        t.periods.put("p", 250_000L);
        return t;
    }

    @Test
    public void playbackInfoUpdateWaitsForItsCountAndReportsDiscontinuities() {
        Q_2 child = new Q_2();
        player.o.add(new E_2());
        player.d0 = info(new Q_2(), playing, 0);
        // Two updates are outstanding, so the first update, with a count of 1, only lowers D to 1
        // and must not apply its info yet.
        player.D = 2;
        c0_2 next = info(timeline(child), playing, 1_000_000);
        new DispatchTask(player, 13, update(1, true, next)).run();
        assertEquals(1, player.D);
        assertNotSame(next, player.d0);
        // The discontinuity is remembered in F until the update that completes the count is
        // applied.
        assertTrue(player.F);
        // This update has discontinuity false, yet a discontinuity is still reported because F was
        // set by the previous update.
        new DispatchTask(player, 13, update(1, false, next)).run();
        assertSame(next, player.d0);
        // The new timeline's child is passed on to the first entry in player.o.
        assertSame(child, player.o.get(0).b);
        assertTrue(player.discontinuity);
        assertEquals(4, player.E);
        assertEquals(1_250_000, player.positionUs);
        assertFalse(player.F);

        // Here the period id is unchanged, so no discontinuity is reported and the position is
        // UNSET, even though the update asks for a discontinuity.
        new DispatchTask(player, 13, update(0, true, info(timeline(child), playing, 1_000_000))).run();
        assertFalse(player.discontinuity);
        assertEquals(UNSET, player.positionUs);
        z0.A ad = period("p");
        ad.adGroup = 0;
        // When the id has an ad group, the update's own position, 7, is reported.
        new DispatchTask(player, 13, update(0, true, info(timeline(child), ad, 7))).run();
        assertEquals(7, player.positionUs);
        new DispatchTask(player, 13, update(0, false, info(timeline(child), playing, 9))).run();
        assertFalse(player.discontinuity);
        assertEquals(UNSET, player.positionUs);

        player.e0_3 = 3;
        player.f0_3 = 5;
        // With a plain Q_2 timeline, e0_3 and f0_3 are reset to -1 and 0, and position 8 is
        // reported directly.
        new DispatchTask(player, 13, update(0, true, info(new Q_2(), playing, 8))).run();
        assertEquals(-1, player.e0_3);
        assertEquals(0, player.f0_3);
        assertEquals(8, player.positionUs);

        // A timeline with no children and no discontinuity makes run() throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(player, 13, update(0, false, info(timeline(), playing, 0))).run());
    }

    @Test
    public void messageIsDeliveredEvenWhenItsTargetThrows() {
        f0_2 message = new f0_2();
        message.d = 3;
        message.e = "payload";
        List<Object> got = new ArrayList<>();
        message.a = (type, payload) -> got.add(type + " " + payload);
        // Kind 14 passes the message's d and e to its target and marks the message as delivered.
        new DispatchTask(new L_2(), 14, message).run();
        assertEquals(Collections.singletonList("3 payload"), got);
        assertTrue(message.delivered);

        f0_2 failing = new f0_2();
        failing.a = (type, payload) -> {
            throw new l_2();
        };
        // The exception thrown by the target comes out wrapped in a RuntimeException, and
        // delivered is still set.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new DispatchTask(new L_2(), 14, failing).run());
        assertTrue(e.getCause() instanceof l_2);
        assertTrue(failing.delivered);
    }

    @Test
    public void audioConfigReachesTheListenerThroughTheHandler() {
        List<Object> heard = new ArrayList<>();
        AudioRenderer renderer = new AudioRenderer();
        renderer.eventDispatcher = new AudioEventDispatcher();
        renderer.eventDispatcher.listener = new AudioEventDispatcher.Listener() {
            public void onAudioSinkError(Exception err) {
            }

            public void onAudioTrackInitialized(Object config) {
                heard.add(config);
            }
        };
        i2.i_2 holder = new i2.i_2();
        holder.n_3 = renderer;
        l0.J_2 config = new l0.J_2();
        // No handler is set yet, so this first dispatch reaches no one; only the later, posted
        // dispatch is heard.
        new DispatchTask(holder, 16, config).run();
        renderer.eventDispatcher.handler = new Handler(Looper.getMainLooper());
        new DispatchTask(holder, 16, config).run();
        // Idling runs the task posted to the main looper; without this, heard would stay empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(config), heard);
    }

    @Test
    public void seekMapUpdatesThePeriod() {
        z0.N_2 period = new z0.N_2();
        List<Object> told = new ArrayList<>();
        period.t = (duration, seekable, live) -> told.add(duration + " " + seekable + " " + live);
        H0.D_2 unset = new H0.u_2(UNSET);
        period.I = true;
        new DispatchTask(period, 28, unset).run();
        assertSame(unset, period.M);
        assertTrue(period.O);
        assertEquals(7, period.P);
        assertEquals(Collections.singletonList(UNSET + " false true"), told);

        H0.D_2 seekable = new H0.D_2() {
            public long j() {
                return 5_000;
            }

            public boolean c() {
                return true;
            }
        };
        period.I = false;
        period.E = "icy";
        new DispatchTask(period, 28, seekable).run();
        assertEquals(UNSET, period.M.j());
        assertEquals(5_000, period.N);
        assertFalse(period.O);
        assertEquals(1, period.P);
        assertTrue(period.I);
        assertEquals(1, told.size());

        period.E = null;
        period.T = true;
        // With E cleared and T set, the same unset map leaves O false, and the listener reports
        // false for the last flag.
        new DispatchTask(period, 28, unset).run();
        assertFalse(period.O);
        assertEquals(UNSET + " false false", told.get(1));
    }
}

/*
 * Robolectric tests for other DispatchTask kinds, each run synchronously with one target object
 * and one argument. They cover callbacks that receive the argument, a view transition, lifecycle
 * entries and a registry, process and stream copying, loader lookup, print job states and a
 * delayed profile install.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.print.*;
import android.view.View;
import android.widget.FrameLayout;
import androidx.profileinstaller.ProfileInstallerInitializer;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import java.io.*;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class OtherTasksTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    /**
     * Builds the task and calls run directly, so its effects are visible as soon as the call
     * returns.
     */
    void run(Object object, int kind, Object argument) {
        new DispatchTask(object, kind, argument).run();
    }

    @Test
    public void callbacksGetTheArgument() {
        run((y3.g_2) got::add, 4, "four");
        // A null target for kind 4 adds nothing and does not throw, which is why none is missing
        // from the expected list.
        run(null, 4, "none");
        Y2.c_2 c = new Y2.c_2();
        c.b = got::add;
        run(c, 6, "six");
        run(c, 7, "seven");
        // Kind 11 passes the l_2's result, not the argument, to the callback given as the
        // argument.
        run((f0.l_2) () -> "eleven", 11, (D0.f_2) got::add);
        f3.b_2 b = new f3.b_2();
        b.p = got::add;
        ArrayList<String> list = new ArrayList<>();
        run(b, 12, list);
        run((b1.g_2) got::add, 27, Typeface.DEFAULT);
        // The entries arrive in call order, each one being what its callback received.
        assertEquals(Arrays.asList("four", "six", "seven", "eleven", list, Typeface.DEFAULT), got);

        SignInHubActivity activity = new SignInHubActivity();
        c.D_2 source = new c.D_2();
        // Kind 8 attaches a listener to the activity that refers to both the source and the
        // activity.
        run(activity, 8, source);
        c.f_2 listener = (c.f_2) activity.n.listeners.get(0);
        assertSame(source, listener.source);
        assertSame(activity, listener.activity);

        n.Y0_2 listeners = new n.Y0_2();
        l3.a_2 one = new l3.a_2() {};
        listeners.c.add(one);
        // Kind 17 removes the given listener from the collection.
        run(listeners, 17, one);
        assertTrue(listeners.c.isEmpty());
    }

    @Test
    public void transitionEndsThenTheCodesOwnFailure() {
        FrameLayout group = new FrameLayout(context) {
            public void endViewTransition(View view) {
                got.add("ended");
            }
        };
        // The group's endViewTransition runs before the task fails with a NullPointerException on
        // the bare V.e_2, so ended is recorded even though the run throws.
        assertThrows(NullPointerException.class, () -> run(group, 5, new V.e_2()));
        assertEquals(Collections.singletonList("ended"), got);
    }

    @Test
    public void entriesTakeTheirStateAndMoveToRunning() {
        d3.g_2 entry = new d3.g_2();
        d3.f_2 state = new d3.f_2();
        state.b = () -> got.add(entry.f == state);
        entry.e = () -> got.add(entry.f == state);
        run(entry, 9, state);
        // state.b runs before the entry's f is set and entry.e runs after it, giving false and
        // then true.
        assertEquals(Arrays.asList(false, true), got);

        d3.i_2 registry = new d3.i_2();
        d3.g_2 old = new d3.g_2();
        registry.r.add(old);
        registry.s.add(entry);
        state.a = new i2.i_2();
        state.a.n_3 = (d3.e_2) () -> true;
        registry.t.put(state.a, "kept");
        // Kind 10 moves the entry from s into r, handles the entry before the old one, and keeps
        // the t mapping while n_3 returns true.
        run(registry, 10, entry);
        assertEquals(new HashSet<>(Arrays.asList(old, entry)), registry.r);
        assertTrue(registry.s.isEmpty());
        assertEquals("kept", registry.t.get(state.a));
        assertEquals(Arrays.asList(entry, old), registry.handled);
        state.a.n_3 = (d3.e_2) () -> false;
        run(registry, 10, entry);
        // Once n_3 returns false, the mapping is removed.
        assertTrue(registry.t.isEmpty());
    }

    @Test
    public void tikaStandInsDoTheWork() throws Exception {
        Process cat = new ProcessBuilder("cat").start();
        // Kind 18 writes the stream into the process's input and cat echoes it back; readAllBytes
        // returns only after cat exits, which requires its input to be closed.
        run(cat, 18, new ByteArrayInputStream("to cat".getBytes()));
        assertEquals("to cat", new String(cat.getInputStream().readAllBytes()));
        // Kind 19 invokes the counter.
        run(new org.apache.tika.pipes.async.AsyncProcessor(), 19, (org.apache.tika.pipes.pipesiterator.TotalCounter) () -> got.add("counting"));
        assertEquals(Collections.singletonList("counting"), got);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Kind 99 copies every byte of the input stream to the output stream.
        run(new ByteArrayInputStream(new byte[]{4, 2}), 99, out);
        assertArrayEquals(new byte[]{4, 2}, out.toByteArray());
    }

    @Test
    public void loaderIsFoundByKey() {
        p0.s_2 fragment = new p0.s_2();
        fragment.p.n = new p0.m_2();
        q0.b_2 loader = new q0.b_2();
        // The loader is registered under key 3 in the fragment's nested map, and kind 20 finds it
        // through item.z and sets its flag.
        fragment.p.n.o.q.put(3, loader);
        p0.l_2 item = new p0.l_2();
        item.z = 3;
        run(fragment, 20, item);
        assertTrue(loader.flag);
        loader.v = true;
        Uri uri = Uri.parse("content://x/1");
        // Kind 23 stores the URI on the loader and clears v.
        run(loader, 23, uri);
        assertFalse(loader.v);
        assertSame(uri, loader.uri);
    }

    /**
     * Builds a PrintJob in the given state whose manager talks to a proxy service that returns
     * null for every call, so no print service is needed.
     */
    PrintJob job(int state) {
        PrintJobInfo info = ReflectionHelpers.callConstructor(PrintJobInfo.class);
        info.setState(state);
        PrintManager manager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                new Class<?>[]{IPrintManager.class}, (proxy, method, args) -> null));
        return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, info),
                ClassParameter.from(PrintManager.class, manager));
    }

    @Test
    public void printStatesReachTheCallback() {
        p4.f_2 task = new p4.f_2();
        task.b = (t, success, error) -> got.add(success + " " + error);
        boolean[] waiting = {true};
        // Only state 2 leaves waiting true; every other state, and a missing job, clear it.
        for (int state : new int[]{2, 5, 7, 6}) {
            task.c = job(state);
            run(task, 21, waiting);
            assertEquals(state == 2, waiting[0]);
            waiting[0] = true;
        }
        task.c = null;
        run(task, 21, waiting);
        assertFalse(waiting[0]);
        // With no job, kind 22 reports false with the exception's message; with a job in state 5,
        // the same call reports true.
        run(task, 22, new Exception("jammed"));
        task.c = job(5);
        run(task, 22, new Exception("done"));
        // Each entry holds the callback's success flag and error text, in call order.
        assertEquals(Arrays.asList("true null", "false null", "false Unable to print", "false Unable to print", "false jammed", "true done"), got);
    }

    @Test
    public void profileInstallRunsFiveToSixSecondsLater() {
        run(new ProfileInstallerInitializer(), 24, context);
        // The install has not run after 4999 ms and has run once 5999 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(r1.e_2.ran.contains(context));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(r1.e_2.ran.contains(context));
    }
}

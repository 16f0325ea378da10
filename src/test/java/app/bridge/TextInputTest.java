/*
 * Robolectric tests for Bridge over a text input plugin: attaching a new input client, mapping a
 * transformed cursor to screen pixels, and restarting input only when the editing state changes. A
 * shadow InputMethodManager counts restartInput calls, and xhdpi gives a density of 2 for the
 * pixel math.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import input.EditingState;
import input.InputConfig;
import io.flutter.plugin.editing.e_2;
import io.flutter.plugin.editing.j_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi", shadows = TextInputTest.CountingInput.class)
public class TextInputTest {
    /**
     * Replaces restartInput with a counter. The count is static, so a test that reads it must
     * reset it first.
     */
    @Implements(InputMethodManager.class)
    public static class CountingInput extends ShadowInputMethodManager {
        static int restarts;

        @Implementation
        protected void restartInput(View view) {
            restarts++;
        }
    }

    final j_2 plugin = new j_2(new View(RuntimeEnvironment.getApplication()));
    final Bridge bridge = new Bridge(plugin);

    /**
     * Builds an editing state with the given text and a region from start to end.
     */
    static EditingState state(String text, int start, int end) {
        EditingState s = new EditingState();
        s.text = text;
        s.regionStart = start;
        s.regionEnd = end;
        return s;
    }

    @Test
    public void attachReplacesTheClient() {
        // Kept so the test can check that the previous editable no longer has the plugin as a
        // listener.
        e_2 old = plugin.h;
        plugin.l = new Rect();
        InputConfig config = new InputConfig();
        config.autofill = new InputConfig.Autofill();
        config.autofill.value = state("a", 0, 1);
        // Attaching with client id 7 stores the config, records 7 in e.type, moves the plugin's
        // listener to a fresh editable seeded with the autofill value, sets i and clears l.
        bridge.attachInput(7, config);
        assertSame(config, plugin.f);
        assertEquals(2, plugin.e.kind);
        assertEquals(7, plugin.e.type);
        assertEquals(5, plugin.e.id);
        assertFalse(old.listeners.contains(plugin));
        assertTrue(plugin.h.listeners.contains(plugin));
        assertSame(config.autofill.value, plugin.h.state);
        assertSame(plugin.a, plugin.h.view);
        assertTrue(plugin.i);
        assertNull(plugin.l);

        // A second attach without autofill starts with a null state and resets o.
        plugin.o = true;
        bridge.attachInput(3, new InputConfig());
        assertNull(plugin.h.state);
        assertFalse(plugin.o);
    }

    @Test
    public void cursorRectCoversTheTransformedCursor() {
        // A column-major 4x4 matrix in which index 12 is the x translation of 10.4.
        double[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10.4, 0, 0, 1};
        bridge.updateCursorRect(9.8, 5, m);
        // The corners' x values 0 and 9.8 move to 10.4 and 20.2 while y spans 0 to 5; at density 2
        // these become 20.8 to 40.4 and 0 to 10, floored on the left and ceiled on the right to 20
        // and 41.
        assertEquals(new Rect(20, 0, 41, 10), plugin.l);
        m[12] = -10.4;
        bridge.updateCursorRect(9.8, 5, m);
        // With a translation of -10.4, x spans -20.8 to -1.2 after scaling, which rounds outward
        // to -21 and -1.
        assertEquals(new Rect(-21, 0, -1, 10), plugin.l);
        // Index 3 makes w equal 1 + 0.1x, so corner (10,10) divides to (5,5) and corner (10,0) to
        // (5,0); the box of 0 to 5 by 0 to 10 doubles to 0 to 10 by 0 to 20.
        double[] perspective = {1, 0, 0, 0.1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
        bridge.updateCursorRect(10, 10, perspective);
        assertEquals(new Rect(0, 0, 10, 20), plugin.l);
    }

    @Test
    public void editStateRestartsOnlyOnChange() {
        CountingInput.restarts = 0;
        bridge.updateEditState(state("abc", 0, 3));
        // The plugin keeps the new state in n and shares it with the editable.
        assertSame(plugin.n, plugin.h.state);
        bridge.updateEditState(state("xabc", 1, 4));
        // The region's text is still abc, only shifted, so input is not restarted.
        assertEquals(0, CountingInput.restarts);
        bridge.updateEditState(state("abd", 0, 3));
        // A change in the region's text restarts input and clears i.
        assertEquals(1, CountingInput.restarts);
        assertFalse(plugin.i);
        bridge.updateEditState(state("abd", 0, 2));
        // A shorter region over the same text also restarts input.
        assertEquals(2, CountingInput.restarts);
        plugin.n = state("", -1, -1);
        bridge.updateEditState(state("zz", 0, 2));
        // Moving from a state with no region, marked by -1, does not restart input.
        assertEquals(2, CountingInput.restarts);
        plugin.i = true;
        bridge.updateEditState(state("zz", 0, 2));
        // When i is set, input restarts even though the state is unchanged, and i is cleared
        // again.
        assertEquals(3, CountingInput.restarts);
        assertFalse(plugin.i);
    }
}

/*
 * Robolectric tests for Bridge when it adapts a sign-in preference store, a content provider
 * client, a fragment registry's permission results, a menu presenter and an audio renderer's error
 * events. Each test builds a Bridge around one target and checks the outcome through that target
 * or through Android's shadow log.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import audio.AudioEventDispatcher;
import fragments.FragmentRegistry;
import fragments.PendingLaunch;
import fragments.PermissionsReceiver;
import java.util.*;
import menu.MenuCallback;
import menu.MenuModel;
import menu.NestedMenu;
import menuview.MenuPresenter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import renderer.AudioRenderer;

@RunWith(RobolectricTestRunner.class)
public class BridgeServicesTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signInStoreIsSharedAndCleared() {
        // Both singletons are cleared so that a Bridge or store left over from another test cannot
        // be returned.
        Bridge.instance = null;
        SignInStore.instance = null;
        // commit writes synchronously, so the account is already stored before the store reads it.
        app.getSharedPreferences("SignInStore", 0).edit().putString("account", "ann").commit();
        Bridge b = Bridge.getInstance(new ContextWrapper(app));
        // Asking first with a wrapper and then with the application still yields one instance, so
        // the singleton does not depend on which context asks.
        assertSame(b, Bridge.getInstance(app));
        SignInStore store = (SignInStore) b.target;
        assertEquals("ann", store.readAccount());
        // No options were ever written, so the read gives null.
        assertNull(store.readOptions());
        b.clearPreferences();
        assertNull(store.readAccount());
        // Clearing the preferences leaves the store's lock unheld.
        assertFalse(store.lock.isLocked());
    }

    /**
     * A test provider that returns a one-row cursor echoing the selection and the first argument,
     * or throws DeadObjectException when that argument is dead.
     */
    public static class Fonts extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // DeadObjectException is checked and query declares no exceptions, so it goes through
            // sneaky, whose type parameter is inferred as RuntimeException and needs no throws
            // clause.
            if (args[0].equals("dead")) throw Fonts.<RuntimeException>sneaky(new DeadObjectException());
            MatrixCursor c = new MatrixCursor(columns);
            // With the selection 'query = ?' and the argument x the row reads 'query = ? x', which
            // the test below expects.
            c.addRow(new Object[]{selection + " " + args[0]});
            return c;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> T sneaky(Throwable t) throws T {
            throw (T) t;
        }

        /**
         * The remaining overrides exist only to satisfy ContentProvider's abstract methods and
         * return empty defaults.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void fontProviderQueries() {
        Robolectric.setupContentProvider(Fonts.class, "fonts");
        Uri uri = Uri.parse("content://fonts/list");
        Bridge b = new Bridge(app, uri);
        Cursor c = b.queryProvider(uri, new String[]{"name"}, new String[]{"x"});
        assertTrue(c.moveToFirst());
        assertEquals("query = ? x", c.getString(0));
        // A dead provider makes queryProvider return null and log under FontsProvider instead of
        // throwing.
        assertNull(b.queryProvider(uri, new String[]{"name"}, new String[]{"dead"}));
        assertTrue(ShadowLog.getLogsForTag("FontsProvider").get(0).msg.startsWith("Unable to query"));
        b.close();
        // close must release the ContentProviderClient that the Bridge acquired.
        assertTrue(shadowOf((android.content.ContentProviderClient) b.target).isReleased());

        Bridge none = new Bridge(app, Uri.parse("content://nobody/x"));
        // An authority with no provider leaves no client; queries then return null and close still
        // succeeds.
        assertNull(none.target);
        assertNull(none.queryProvider(uri, null, new String[]{"x"}));
        none.close();
    }

    /**
     * Returns the most recent FragmentManager log message, or null when nothing has been logged.
     */
    static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void permissionsMatchTheOldestLaunch() {
        FragmentRegistry registry = new FragmentRegistry();
        // Two launches with the same request code are queued in this order, and only known has a
        // registered fragment.
        for (String who : new String[]{"known", "gone"}) {
            PendingLaunch launch = new PendingLaunch();
            launch.who = who;
            launch.requestCode = 7;
            registry.pendingLaunches.add(launch);
        }
        List<String> delivered = new ArrayList<>();
        registry.store.fragments.put("known", (PermissionsReceiver) (code, permissions, grants) ->
                delivered.add(code + " " + Arrays.toString(permissions) + " " + Arrays.toString(grants)));
        Bridge b = new Bridge(registry);
        Map<String, Boolean> result = Collections.singletonMap("CAMERA", true);
        // Each result consumes the oldest pending launch, and the granted CAMERA permission
        // arrives with request code 7 and a grant value of 0.
        b.onPermissionsResult(result);
        assertNull(lastLog());
        assertEquals(Collections.singletonList("7 [CAMERA] [0]"), delivered);
        b.onPermissionsResult(result);
        // The second result matches gone, which has no fragment, so it is only logged.
        assertEquals("Permission request result delivered for unknown Fragment gone", lastLog());
        b.onPermissionsResult(result);
        // With the queue now empty, a third result is logged as unrequested.
        assertTrue(lastLog().startsWith("No permissions were requested"));
    }

    @Test
    public void menusCloseFromTheRoot() {
        MenuModel root = new MenuModel();
        NestedMenu nested = new NestedMenu();
        nested.parentMenu = root;
        nested.menuItem = "item";
        MenuPresenter presenter = new MenuPresenter();
        presenter.menu = root;
        Bridge b = new Bridge(presenter);
        // With no callback set, canSelect answers false.
        assertFalse(b.canSelect(nested));
        // Selecting an item of a nested menu closes its root menu.
        b.onItemSelected(nested, true);
        assertTrue(root.closed);

        List<Object> told = new ArrayList<>();
        presenter.callback = new MenuCallback() {
            public void onItemSelected(MenuModel menu, boolean item) {
                told.add(menu);
            }

            public boolean canSelect(MenuModel item) {
                return true;
            }
        };
        MenuModel plain = new MenuModel();
        // A top-level menu selected with item false is not closed and is passed to the callback
        // instead.
        b.onItemSelected(plain, false);
        assertFalse(plain.closed);
        assertEquals(Collections.singletonList(plain), told);
        // Although the callback answers true, canSelect is false for the root menu and true only
        // for the nested one.
        assertFalse(b.canSelect(root));
        assertTrue(b.canSelect(nested));
    }

    @Test
    public void sinkErrorReachesTheListenerOnTheLooper() {
        List<Exception> heard = new ArrayList<>();
        AudioRenderer renderer = new AudioRenderer();
        renderer.eventDispatcher = new AudioEventDispatcher();
        renderer.eventDispatcher.listener = new AudioEventDispatcher.Listener() {
            public void onAudioSinkError(Exception e) {
                heard.add(e);
            }

            public void onAudioTrackInitialized(Object config) {
            }
        };
        Bridge b = new Bridge(renderer);
        Exception error = new Exception("sink");
        b.onSinkError(error);
        // With no handler set, the error is only logged and the listener hears nothing.
        assertEquals("Audio sink error", ShadowLog.getLogsForTag("MediaCodecAudioRenderer").get(0).msg);
        renderer.eventDispatcher.handler = new Handler(Looper.getMainLooper());
        // With a main-looper handler the error is posted, so the listener hears it only after the
        // looper idles.
        b.onSinkError(error);
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(error), heard);
    }
}

/*
 * Adapts one stored target object to many unrelated interfaces. Each constructor decides what
 * target holds, and each method that reads target casts it to the type it needs, so such a method
 * works only on a Bridge built with a matching target and otherwise throws ClassCastException. The
 * targets include a state holder updated by compare-and-set, a text input manager, an audio
 * renderer, menu presenters, a cipher creator, a content provider client and an event sink holder.
 * Several interface methods return constants and never touch target. A static singleton built from
 * an application context wraps a SignInStore and reads its account and options when created.
 */
package app.bridge;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import audio.AudioEventDispatcher;

import bytes.Bytes;

import channels.EventSink;
import channels.StreamHandler;

import checks.Checks;

import commonutil.CommonUtil;

import config.Settings;

import constants.Identifiers;

import continuations.Continuation;

import crypto.EngineCreator;

import cues.CueSource;

import datastore.DataState;
import datastore.DataStore;
import datastore.ErrorState;
import datastore.FinalState;
import datastore.State;
import datastore.UninitializedState;

import decoding.CryptoConfig;

import defaults.DefaultInstance;

import drm.DrmError;
import drm.DrmEventDispatcher;

import engines.EngineProvider;

import flags.FlagSet;

import flowops.CollectorWrapper;

import flows.Flow;
import flows.FlowCollector;
import flows.StateHolder;

import fragments.FragmentRegistry;
import fragments.PendingLaunch;
import fragments.PermissionsReceiver;

import functions.TwoArgFunction;

import helpers.CornerTransformer;
import helpers.UnexpectedStateException;

import input.EditingState;
import input.InputConfig;

import intrinsics.CoroutineState;

import io.flutter.plugin.editing.e_2;
import io.flutter.plugin.editing.j_2;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

import keys.KeyAccess;

import listeners.SinkListener;

import markers.Marker;

import menu.MenuCallback;
import menu.MenuModel;
import menu.NestedMenu;

import menuview.MenuHandler;
import menuview.MenuPresenter;

import prefs.UpdateAction;

import ranges.Range;

import renderer.AudioRenderer;
import renderer.DispatchTask;

import results.ResultCallback;

import segments.SegmentIndex;

import sessions.SessionHandle;

import streams.SinkHolder;

import suspend.SuspendFrame;

import symbols.Symbols;

import targets.InputTarget;

import text.TextHelper;

import units.Unit;

public class Bridge implements SessionHandle, SinkListener, Flow, StreamHandler, DataStore, ResultCallback, EngineProvider, CueSource, MenuCallback, MenuHandler, SegmentIndex {
    /**
     * Assigned once by a constructor; its runtime type fixes which methods of this Bridge can be
     * called without a ClassCastException.
     */
    public final Object target;

    /**
     * access is only checked for null and is not used further; the target becomes the result of
     * Bytes.copyOf on the given bytes.
     */
    public static Bridge fromSecureBytes(byte[] bytes, KeyAccess access) {
        if (access == null) throw new NullPointerException("SecretKeyAccess required");
        return new Bridge(Bytes.copyOf(bytes));
    }

    public Bridge(Object target) {
        this.target = target;
    }

    @Override
    public long getUnknownDuration(long position, long duration) {
        // Ignores both arguments and returns a constant equal to Long.MIN_VALUE + 1.
        return -9223372036854775807L;
    }

    @Override
    public Range getItem(long duration) {
        return (Range) target;
    }

    @Override
    public int getKind() {
        return 1;
    }

    public CryptoConfig getCurrentState() {
        return null;
    }

    public State getLatestState() {
        // getClass() throws NullPointerException when target is null. The Symbols.NULL marker
        // stored in the holder is turned back into a Java null before the cast.
        StateHolder flow = (StateHolder) target;
        flow.getClass();
        Marker nullMarker = Symbols.NULL;
        Object obj = StateHolder.STATE.get(flow);
        return (State) (obj == nullMarker ? null : obj);
    }

    public DrmError getSource() {
        return (DrmError) target;
    }

    public UUID getSchemeUuid() {
        return Identifiers.DEFAULT_UUID;
    }

    public int getFlags() {
        return 1;
    }

    public void onSinkError(Exception err) {
        // The error is always logged. It is dispatched with code 5 only when the renderer's
        // dispatcher has a handler; otherwise nothing is posted.
        CommonUtil.logError("MediaCodecAudioRenderer", "Audio sink error", err);
        AudioRenderer renderer = (AudioRenderer) target;
        AudioEventDispatcher eventDispatcher = renderer.eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchTask(eventDispatcher, err, 5));
        }
    }

    public void onFormatChanged(DrmEventDispatcher format) {
    }

    public boolean isSupported(String scheme) {
        return false;
    }

    /**
     * Set by obtainInstance on its first call, under the class lock.
     */
    public static Bridge instance;

    public synchronized static Bridge getInstance(Context context) {
        // Passing the application context means the singleton never keeps the caller's own
        // context. Both methods lock the same class monitor, so the nested call re-enters the lock
        // and only one instance is created.
        return Bridge.obtainInstance(context.getApplicationContext());
    }

    public synchronized static Bridge obtainInstance(Context appContext) {
        if (instance != null) return instance;
        // Context is more specific than Object, so this runs the Context constructor, which loads
        // the SignInStore. The first caller's context wins and later contexts are ignored.
        instance = new Bridge(appContext);
        return instance;
    }

    public void attachInput(int inputType, InputConfig c) {
        // The order matters: the new config and InputTarget are stored before h is rebuilt from
        // the autofill editing state (null when there is no autofill). Setting i to true makes the
        // next updateEditState call restartInput, and l (the cursor rect) is cleared until
        // updateCursorRect sets it again.
        j_2 manager = (j_2) target;
        manager.d();
        manager.f = c;
        manager.e = new InputTarget(2, inputType, 5);
        manager.h.e(manager);
        EditingState state = c.autofill != null ? c.autofill.value : null;
        manager.h = new e_2(state, manager.a);
        manager.e(c);
        manager.i = true;
        if (manager.e.type == 3) manager.o = false;
        manager.l = null;
        manager.h.a(manager);
    }

    public void updateCursorRect(double right, double bottom, double[] transform) {
        // transform needs at least 16 entries. Entries 3 and 7 being 0 and entry 15 being 1 mark
        // it affine for CornerTransformer.
        j_2 manager = (j_2) target;

        boolean isAffine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0;
        // The origin is entries 12 and 13 divided by entry 15, and it seeds the bounds before the
        // other three corners of the right-by-bottom box are added.
        double originX = transform[12] / transform[15];
        double originY = transform[13] / transform[15];
        // min x, max x, min y, max y; widened by each transformed corner
        double[] bounds = new double[]{originX, originX, originY, originY};
        CornerTransformer vectorTransformer = new CornerTransformer();
        vectorTransformer.affine = isAffine;
        vectorTransformer.matrix = transform;
        vectorTransformer.bounds = bounds;
        vectorTransformer.addPoint(right, 0.0D);
        vectorTransformer.addPoint(right, bottom);
        vectorTransformer.addPoint(0.0D, bottom);

        float density = manager.a.getContext().getResources().getDisplayMetrics().density;
        // Minimums are floored and maximums ceiled after scaling, so the rect covers fractional
        // edges. Example with density 2: bounds 1.2..10.7 give left floor(2.4)=2 and right
        // ceil(21.4)=22.
        manager.l = new Rect((int) Math.floor(density * bounds[0]), (int) Math.floor(density * bounds[2]),
                (int) Math.ceil(bounds[1] * density), (int) Math.ceil(bounds[3] * density));
    }

    public void updateEditState(EditingState newState) {
        j_2 manager = (j_2) target;
        View view = manager.a;
        // The region comparison is skipped when a restart is already pending. It also does nothing
        // when there is no previous state or the old region is empty or negative, so those cases
        // never trigger a restart here.
        if (!manager.i) {
            EditingState oldState = manager.n;
            if (oldState != null) {
                int oldStart = oldState.regionStart;
                if (oldStart >= 0) {
                    int oldEnd = oldState.regionEnd;
                    if (oldEnd > oldStart) {
                        // Restart input only when the old region's text changed
                        int length = oldEnd - oldStart;
                        int newStart = newState.regionStart;
                        // Lengths are compared first, so the character loop never reads past the
                        // new region. Example: old region 2..5 holding "abc" and new region 0..3
                        // holding "abd" differ at the third character, so i becomes true.
                        if (length == newState.regionEnd - newStart) {
                            int i = 0;
                            while (true) {
                                if (i >= length) {
                                    manager.i = false;
                                    break;
                                }
                                if (oldState.text.charAt(oldStart + i) != newState.text.charAt(newStart + i)) {
                                    manager.i = true;
                                    break;
                                }
                                i++;
                            }
                        } else {
                            manager.i = true;
                        }
                    }
                }
            }
        }
        // The new state is stored and handed to h before any restart. restartInput runs at most
        // once per call, and i is cleared afterwards.
        manager.n = newState;
        manager.h.f(newState);
        if (manager.i) {
            manager.b.restartInput(view);
            manager.i = false;
        }
    }

    public void advanceState(State nextState) {
        Checks.checkParameter(nextState, "newState");
        StateHolder flow;
        Object current;
        Object update;
        // Compare-and-set loop: read the slot, compute the successor, and retry from a fresh read
        // if another thread changed the slot in between.
        do {
            flow = (StateHolder) target;
            flow.getClass();
            Object nullMarker = Symbols.NULL;
            current = StateHolder.STATE.get(flow);
            if (current == nullMarker) current = null;
            State result = (State) current;
            // An error or uninitialized state takes the new state, data only a newer version, a final state stays
            if (result instanceof ErrorState || Checks.areEqual(result, UninitializedState.INSTANCE)) {
                result = nextState;
            } else if (result instanceof DataState) {
                // Only a strictly newer version wins. Example: current version 3 is replaced by
                // version 5, but another version 3 keeps the current state.
                if (nextState.version > result.version) result = nextState;
            } else if (!(result instanceof FinalState)) {
                // Any state that is not error, uninitialized, data or final aborts the update
                // without writing.
                throw new UnexpectedStateException();
            }
            // Null is mapped back to the marker, so the compare uses the same stored object that
            // was read.
            if (current == null) current = nullMarker;
            update = result != null ? result : nullMarker;
        } while (!flow.compareAndSet(current, update));
    }

    public synchronized void clearPreferences() {
        // Requires a target built by the Context constructor. The method's monitor and the store's
        // lock are both held while all preference entries are cleared.
        SignInStore holder = (SignInStore) target;
        ReentrantLock lock = holder.lock;
        lock.lock();
        try {
            holder.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long getOffset(long duration) {
        return 0L;
    }

    @Override
    public void onItemSelected(MenuModel menu, boolean item) {
        // A nested menu first closes the whole menu chain from its root. The selection is then
        // forwarded only if the presenter has a callback.
        if (menu instanceof NestedMenu) ((NestedMenu) menu).parentMenu.getRootMenu().close(false);
        MenuCallback callback = ((MenuPresenter) target).callback;
        if (callback != null) callback.onItemSelected(menu, item);
    }

    @Override
    public long getPosition(long sampleCount, long params) {
        return 0L;
    }

    @Override
    public void close() {
        // target is null when no provider was found for the uri, so close tolerates that case.
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) client.release();
    }

    @Override
    public int getSeekResult(long targetUs) {
        // Example: -5 gives 0, while 0 or any positive value gives -1.
        return targetUs < 0L ? 0 : -1;
    }

    @Override
    public boolean canSelect(MenuModel item) {
        MenuPresenter menu = (MenuPresenter) target;
        // The presenter's own root menu is never selectable. Any other item must be a NestedMenu,
        // and the getClass calls null-check its menuItem and the presenter.
        if (item == menu.menu) return false;
        ((NestedMenu) item).menuItem.getClass();
        menu.getClass();
        MenuCallback callback = menu.callback;
        return callback == null ? false : callback.canSelect(item);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Providers are tried in this fixed order, and any name not installed is skipped.
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (String name : providerNames) {
            Provider p = Security.getProvider(name);
            if (p != null) providers.add(p);
        }
        EngineCreator creator = (EngineCreator) target;
        for (Provider p : providers) {
            try {
                // An exception from one provider moves on to the next. Example: with only
                // "AndroidOpenSSL" installed and failing, the null-provider call below runs.
                return creator.create(transformation, p);
            } catch (Exception e) {
            }
        }
        // This last attempt lets its exceptions reach the caller.
        return creator.create(transformation, null);
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] columns, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) return null;
        try {
            // selectionArgs fill the single "?" in the selection. A RemoteException is logged and
            // turned into a null result, the same result as a missing client.
            return client.query(uri, columns, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public Object runWithTimeout(TwoArgFunction lambdaBlock, SuspendFrame block) {
        // The lambda is wrapped in an UpdateAction before the call is delegated to the wrapped
        // store.
        UpdateAction periodicJob = new UpdateAction(lambdaBlock, null);
        return ((DataStore) target).runWithTimeout(periodicJob, block);
    }

    @Override
    public long getBufferedPosition(long position, long bufferedDuration) {
        return bufferedDuration;
    }

    @Override
    public void onPermissionsResult(Object results) {
        // The permission array and the result array are built from keySet and values, so their
        // order relies on both iterating in the same order.
        Map<String, Boolean> map = (Map<String, Boolean>) results;
        String[] permissions = map.keySet().toArray(new String[0]);
        ArrayList<Boolean> values = new ArrayList<>(map.values());
        int[] grantResults = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // true maps to 0 and false to -1. Example: {a=true, b=false} gives [0, -1].
            grantResults[i] = values.get(i) ? 0 : -1;
        }
        FragmentRegistry fm = (FragmentRegistry) target;
        // The oldest pending request is matched to this result. With none pending, the result is
        // dropped after a warning.
        PendingLaunch permissionState = fm.pendingLaunches.pollFirst();
        if (permissionState == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = permissionState.who;
        Object fragment = fm.store.findByKey(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        } else {
            ((PermissionsReceiver) fragment).onRequestPermissionsResult(permissionState.requestCode, permissions, grantResults);
        }
    }

    @Override
    public List getSubtitles(long maxStartUs) {
        // A negative maxStartUs gives an empty list; any other value returns the whole target
        // list.
        return maxStartUs >= 0L ? (List) target : Collections.emptyList();
    }

    @Override
    public void onCues(int cues) {
    }

    @Override
    public long getFirstIndex() {
        return 0L;
    }

    @Override
    public Object collectFlow(FlowCollector collector, Continuation block) {
        CollectorWrapper wrapped = new CollectorWrapper(collector, 0);
        Object result = ((Flow) target).collectFlow(wrapped, block);
        // A suspension marker is passed through so the caller suspends. Any other completion is
        // reported as Unit.INSTANCE.
        if (result == CoroutineState.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public long getDurationFor(int param) {
        // Only param 0 passes the argument check, and the result is always 0.
        CommonUtil.checkArgument(param == 0);
        return 0L;
    }

    @Override
    public void setListener(EventSink sink) {
        SinkHolder holder = (SinkHolder) target;
        // notifyChanged follows every sink change, both here and in stop, which sets the sink to
        // null.
        holder.sink = sink;
        holder.notifyChanged();
    }

    @Override
    public long getDefaultValue(long defaultValue) {
        return 1L;
    }

    @Override
    public void stop() {
        SinkHolder holder = (SinkHolder) target;
        holder.sink = null;
        holder.notifyChanged();
    }

    @Override
    public long getSpeedValue(long manifestSpeed, long width) {
        return 1L;
    }

    @Override
    public long getOffsetValue(long height, long opaque) {
        return 0L;
    }

    @Override
    public Flow getFlowSource() {
        return ((DataStore) target).getFlowSource();
    }

    public void onRendererReady(DrmEventDispatcher format) {
    }

    public void setVisibility(int value, boolean clearMask) {
        FlagSet host = (FlagSet) target;
        // value is added only when clearMask is true; otherwise the host is just null-checked.
        if (clearMask) {
            host.add(value);
        } else {
            host.getClass();
        }
    }

    public Bridge(Context context) {
        // The account is read before the options on the shared SignInStore.
        target = SignInStore.getInstance(context);
        ((SignInStore) target).readAccount();
        ((SignInStore) target).readOptions();
    }

    public Bridge(UUID uuid, int keyMode, byte[] keyBytes) {
        this.target = uuid;
    }

    public Bridge(TextView textView) {
        this.target = new TextHelper(textView);
    }

    public Bridge(Context context, Uri uri) {
        // Returns null when no provider matches the uri; close and queryProvider check for this.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public Bridge(int seed) {
        // Seed 11 starts a StateHolder in the uninitialized state, so the first advanceState
        // always replaces it. Any seed other than 4, 29, 18 or 11 gives the EngineCreator that
        // createCipher expects.
        switch (seed) {
            case 4:
                this.target = DefaultInstance.create();
                break;
            case 29:
                this.target = new Settings(5, 1.0f, false);
                break;
            case 18:
                this.target = new FlagSet();
                break;
            case 11:
                this.target = new StateHolder(UninitializedState.INSTANCE);
                break;
            default:
                this.target = new EngineCreator(20);
                break;
        }
    }
}

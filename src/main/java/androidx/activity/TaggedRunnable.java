/*
 * Packs many unrelated deferred actions into one Runnable. Each constructor stores a target object
 * and an integer tag, and run switches on the tag, casts the target back and performs that tag's
 * action. Actions include menu and back-press refreshes, camera session and reopen steps,
 * releasing surfaces, threads and executors, video player updates, a tracker reset and a one-time
 * sync of application locales. The tag and target are final, so an instance does the same action
 * on every run. A target whose type does not match its tag's branch throws ClassCastException.
 */
package androidx.activity;

import app.capture.tasks.AlbumFragment;

import app.dialog.KeyDialog;

import app.dispatch.CaptureListener;

import app.preview.Listener;
import app.preview.ListenerRegistry;
import app.preview.PreviewHost;
import app.preview.ReleaseCallback;

import app.ui.ComponentOwner;
import app.ui.OwnerIterator;

import app.device.Utils;

import app.work.TaskQueue;

import bundle.BrandItemAdapter;
import bundle.CoroutineLauncher;
import bundle.ErrorMessages;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;
import android.os.LocaleList;
import android.view.Surface;

import androidx.appcompat.app.o00O0O_2;
import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.OooOOO_2$OooO00o;
import androidx.camera.camera2.internal.OooOo00_2;
import androidx.camera.camera2.internal.OooOo_2;
import androidx.camera.camera2.internal.Oooo0_2;
import androidx.camera.camera2.internal.ProcessingCaptureSession;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.OooOOOO_2;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.ActivityCompat;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bravotra.mesurecore.view.DecibelMeterView;
import com.hd.trans.framework.dialog.EditorDlg;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class TaggedRunnable
implements Runnable {
    /**
     * Set by the constructor and read by run to pick a branch. Tag 29 and any value without its
     * own case go to the default branch.
     */
    public final int OooO0oO;
    /**
     * Held as Object and cast back by the branch the tag selects.
     */
    public final Object OooO0oo;

    public TaggedRunnable(OooO0o_2 oooO0o_2) {
        this.OooO0oO = 1;
        this.OooO0oo = oooO0o_2;
    }

    public TaggedRunnable(ComponentActivity componentActivity) {
        this.OooO0oO = 0;
        this.OooO0oo = componentActivity;
    }

    public TaggedRunnable(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.OooO0oO = 2;
        this.OooO0oo = onBackPressedDispatcher;
    }

    public TaggedRunnable(Context context) {
        this.OooO0oO = 3;
        this.OooO0oo = context;
    }

    public TaggedRunnable(CaptureListener captureListener) {
        this.OooO0oO = 4;
        this.OooO0oo = captureListener;
    }

    public TaggedRunnable(Camera2CameraImpl.OooOO0_2.OooO0O0_2 reopenTask) {
        this.OooO0oO = 5;
        this.OooO0oo = reopenTask;
    }

    public TaggedRunnable(androidx.camera.core.impl.OooOOO0_2.OooO0O0_2 stateCallback) {
        this.OooO0oO = 21;
        this.OooO0oo = stateCallback;
    }

    public TaggedRunnable(androidx.camera.core.OooOo00_2.OooOo_2 captureRequest) {
        this.OooO0oO = 15;
        this.OooO0oo = captureRequest;
    }

    public TaggedRunnable(androidx.camera.core.OooOo00_2.OooOOOO_2 captureCallback) {
        this.OooO0oO = 16;
        this.OooO0oo = captureCallback;
    }

    public TaggedRunnable(TaskQueue.Entry entry) {
        this.OooO0oO = 6;
        this.OooO0oo = entry;
    }

    public TaggedRunnable(AlbumFragment albumFragment) {
        this.OooO0oO = 18;
        this.OooO0oo = albumFragment;
    }

    public TaggedRunnable(LinkedHashSet linkedHashSet) {
        this.OooO0oO = 7;
        this.OooO0oo = linkedHashSet;
    }

    public TaggedRunnable(ProcessingCaptureSession processingCaptureSession) {
        this.OooO0oO = 8;
        this.OooO0oo = processingCaptureSession;
    }

    public TaggedRunnable(OooOo_2 session) {
        this.OooO0oO = 9;
        this.OooO0oo = session;
    }

    public TaggedRunnable(Oooo0_2 session) {
        this.OooO0oO = 10;
        this.OooO0oo = session;
    }

    public TaggedRunnable(androidx.camera.camera2.internal.compat.OooOOO_2.OooO00o_2 callback) {
        this.OooO0oO = 11;
        this.OooO0oo = callback;
    }

    public TaggedRunnable(CallbackToFutureAdapter.OooO00o_2 completer) {
        this.OooO0oO = 12;
        this.OooO0oo = completer;
    }

    public TaggedRunnable(OooOOOO_2 useCase) {
        this.OooO0oO = 13;
        this.OooO0oo = useCase;
    }

    public TaggedRunnable(ExecutorService executorService) {
        this.OooO0oO = 14;
        this.OooO0oo = executorService;
    }

    public TaggedRunnable(SurfaceRequest surfaceRequest) {
        this.OooO0oO = 19;
        this.OooO0oo = surfaceRequest;
    }

    public TaggedRunnable(Surface surface) {
        this.OooO0oO = 20;
        this.OooO0oo = surface;
    }

    public TaggedRunnable(HandlerThread handlerThread) {
        this.OooO0oO = 17;
        this.OooO0oo = handlerThread;
    }

    public TaggedRunnable(androidx.camera.view.OooO0o_2 surfaceView) {
        this.OooO0oO = 23;
        this.OooO0oo = surfaceView;
    }

    public TaggedRunnable(PreviewHost previewHost) {
        this.OooO0oO = 22;
        this.OooO0oo = previewHost;
    }

    public TaggedRunnable(Activity activity) {
        this.OooO0oO = 24;
        this.OooO0oo = activity;
    }

    public TaggedRunnable(Jzvd.OooO0O0_2 progressTask) {
        this.OooO0oO = 26;
        this.OooO0oo = progressTask;
    }

    public TaggedRunnable(JzvdStd jzvdStd) {
        this.OooO0oO = 27;
        this.OooO0oo = jzvdStd;
    }

    public TaggedRunnable(DecibelMeterView decibelMeterView) {
        this.OooO0oO = 28;
        this.OooO0oo = decibelMeterView;
    }

    public TaggedRunnable(EditorDlg editorDlg) {
        this.OooO0oO = 29;
        this.OooO0oo = editorDlg;
    }

    @Override
    public final void run() {
        switch (this.OooO0oO) {
            default: {
                // Tag 29 and any unmatched tag hand the dialog to EditorDlg.onPosted.
                EditorDlg.onPosted((EditorDlg)this.OooO0oo);
                return;
            }
            case 28: {
                DecibelMeterView decibelMeterView = (DecibelMeterView)this.OooO0oo;
                int n = DecibelMeterView.DEFAULT_VALUE;
                // Tag 28 asks the decibel meter view to refresh.
                decibelMeterView.update();
                return;
            }
            case 27: {
                JzvdStd jzvdStd = (JzvdStd)this.OooO0oo;
                int n = JzvdStd.o00000Oo;
                // Tag 27 hides three player views with View.INVISIBLE (4). It shows OooooOo with
                // View.VISIBLE (0) unless OooO0oo is 2, and then calls OooO0O0 either way.
                jzvdStd.OooOo0.setVisibility(4);
                jzvdStd.OooOo00.setVisibility(4);
                jzvdStd.OooOOO.setVisibility(4);
                if (jzvdStd.OooO0oo != 2) {
                    jzvdStd.OooooOo.setVisibility(0);
                }
                jzvdStd.OooO0O0();
                return;
            }
            case 26: {
                Jzvd.OooO0O0_2 progressTask = (Jzvd.OooO0O0_2)this.OooO0oo;
                long position = progressTask.this$0.getCurrentPositionWhenPlaying();
                long duration = progressTask.this$0.getDuration();
                // Progress in percent; a zero duration is treated as 1 to avoid dividing by zero.
                int progress = (int)(100L * position / (duration == 0L ? 1L : duration));
                // For example, position 30000 and duration 120000 give 100*30000/120000 = 25. With
                // duration 0 the result is 100 times the position, so it can go past 100.
                progressTask.this$0.OooOO0o(progress, position, duration);
                return;
            }
            case 25: {
                androidx.room.OooO0o_2 tracker = (androidx.room.OooO0o_2)this.OooO0oo;
                // Tag 25 locks the tracker, then its observed object, and always in that order.
                // Any other code taking both locks must use the same order, or the two could
                // deadlock.
                synchronized (tracker) {
                    tracker.OooO0o = false;
                    androidx.room.OooO0o_2.OooO0O0_2 observed = tracker.OooO0oo;
                    synchronized (observed) {
                        // Every observed flag is reset to false, and OooO0Oo is set under the same
                        // lock, so other threads see both changes together.
                        Arrays.fill(observed.OooO0O0, false);
                        observed.OooO0Oo = true;
                    }
                    return;
                }
            }
            case 24: {
                Activity activity = (Activity)this.OooO0oo;
                // Tag 24 passes the activity to ActivityCompat.OooO00o.
                ActivityCompat.OooO00o(activity);
                return;
            }
            case 23: {
                androidx.camera.view.OooO0o_2 surfaceView = (androidx.camera.view.OooO0o_2)this.OooO0oo;
                androidx.camera.view.OooO0OO_2.OooO00o_2 releaseCallback = surfaceView.OooO0oO;
                // Clearing the field after onRelease means the callback fires at most once. The
                // same check-and-clear is in TaggedConsumer tag 3, and whichever runs first releases.
                if (releaseCallback != null) {
                    ((ReleaseCallback)releaseCallback).onRelease();
                    surfaceView.OooO0oO = null;
                    return;
                }
                return;
            }
            case 22: {
                PreviewHost previewHost = (PreviewHost)this.OooO0oo;
                ListenerRegistry registry = previewHost.listenerRegistry;
                // Tag 22: when there is no registry yet, nothing is notified. Otherwise each
                // registered listener gets onEvent.
                if (registry == null) return;
                for (Listener listener : registry.getListeners()) {
                    listener.onEvent();
                }
                return;
            }
            case 21: {
                // Tag 21 casts the target to a different type than its constructor parameter, so
                // it must really be that Camera2CameraImpl callback.
                Camera2CameraImpl.OooO0o_2 stateCallback = (Camera2CameraImpl.OooO0o_2)((androidx.camera.core.impl.OooOOO0_2.OooO0O0_2)this.OooO0oo);
                // The camera opens only while it is still PENDING_OPEN, and it is passed false
                // here. In any other state this run leaves the camera untouched.
                if (stateCallback.this$0.mState != Camera2CameraImpl.InternalState.PENDING_OPEN) return;
                stateCallback.this$0.Oooo00o(false);
                return;
            }
            case 20: {
                Surface surface = (Surface)this.OooO0oo;
                // Tag 20 releases the surface.
                surface.release();
                return;
            }
            case 19: {
                SurfaceRequest surfaceRequest = (SurfaceRequest)this.OooO0oo;
                // Tag 19 calls cancel(true) on the request's OooO0o0.
                surfaceRequest.OooO0o0.cancel(true);
                return;
            }
            case 18: {
                AlbumFragment albumFragment = (AlbumFragment)this.OooO0oo;
                // Tag 18 closes things at most once under the fragment lock. The closed flag is
                // checked first and set only after detach, reader close, surface release and the
                // close callback. If any of those steps throws, closed stays false and a later run
                // repeats them all.
                synchronized (albumFragment.lock) {
                    if (albumFragment.closed) return;
                    albumFragment.reader.detach();
                    albumFragment.reader.close();
                    albumFragment.surface.release();
                    albumFragment.closeCallback.onClosed();
                    albumFragment.closed = true;
                    return;
                }
            }
            case 17: {
                HandlerThread handlerThread = (HandlerThread)this.OooO0oo;
                // Tag 17: quitSafely still delivers messages that are already due, then stops the
                // looper, which quit would not do.
                handlerThread.quitSafely();
                return;
            }
            case 16: {
                androidx.camera.core.OooOo00_2.OooOOOO_2 captureCallback = (androidx.camera.core.OooOo00_2.OooOOOO_2)this.OooO0oo;
                // Tag 16 forwards to the capture callback's OooO0O0.
                captureCallback.OooO0O0();
                return;
            }
            case 15: {
                androidx.camera.core.OooOo00_2.OooOo_2 captureRequest = (androidx.camera.core.OooOo00_2.OooOo_2)this.OooO0oo;
                androidx.camera.core.OooOo00_2.OooOOO0_2 ignored = androidx.camera.core.OooOo00_2.Oooo0;
                // Tag 15 fails the request with an ImageCaptureException that has error code 0 and
                // the text shown, and no cause.
                captureRequest.OooO0O0(new ImageCaptureException(0, "Request is canceled", null));
                return;
            }
            case 14: {
                ExecutorService executorService = (ExecutorService)this.OooO0oo;
                // Tag 14: shutdown refuses new tasks but lets queued ones finish, and it returns
                // without waiting for them.
                executorService.shutdown();
                return;
            }
            case 13: {
                OooOOOO_2 useCase = (OooOOOO_2)this.OooO0oo;
                // Tag 13 works under the use case lock. It clears OooOo0o, and it clears the held
                // image field before handing that image to OooO0o, so each held image is handed
                // over once.
                synchronized (useCase.OooOo0) {
                    useCase.OooOo0o = null;
                    androidx.camera.core.Oooo000_2 pendingImage = useCase.OooOo0O;
                    if (pendingImage != null) {
                        useCase.OooOo0O = null;
                        useCase.OooO0o(pendingImage);
                    }
                    return;
                }
            }
            case 12: {
                CallbackToFutureAdapter.OooO00o_2 completer = (CallbackToFutureAdapter.OooO00o_2)this.OooO0oo;
                // Tag 12 completes the future with a null value.
                completer.OooO00o(null);
                return;
            }
            case 11: {
                androidx.camera.camera2.internal.compat.OooOOO_2.OooO00o_2 callback = (androidx.camera.camera2.internal.compat.OooOOO_2.OooO00o_2)this.OooO0oo;
                // Tag 11 closes the callback's OooO0O0 through KeyDialog.close.
                KeyDialog.close(callback.OooO0O0);
                return;
            }
            case 10: {
                Oooo0_2 session = (Oooo0_2)this.OooO0oo;
                // Tag 10 passes the session to the static Oooo0_2.OooOo0O.
                Oooo0_2.OooOo0O(session);
                return;
            }
            case 9: {
                OooOo_2 session = (OooOo_2)this.OooO0oo;
                // Tag 9 calls OooOOo on the session with the session itself as argument.
                session.OooOOo(session);
                return;
            }
            case 8: {
                ProcessingCaptureSession processingCaptureSession = (ProcessingCaptureSession)this.OooO0oo;
                // Tag 8 passes the processing session's OooO0o to the static OooOo00_2.OooO00o.
                androidx.camera.core.impl.OooOo00_2.OooO00o(processingCaptureSession.OooO0o);
                return;
            }
            case 7: {
                Set set = (LinkedHashSet)this.OooO0oo;
                int n = OooOOO_2$OooO00o.OooO0O0;
                // Tag 7 visits the sessions in insertion order, since the set is a LinkedHashSet.
                // For each one it calls OooOOO on session.OooO0O0(), passing the session back in.
                for (OooOo00_2 session : (Set<OooOo00_2>)set) {
                    session.OooO0O0().OooOOO(session);
                }
                return;
            }
            case 6: {
                TaskQueue.Entry entry = (TaskQueue.Entry)this.OooO0oo;
                // Tag 6 marks the queue entry complete.
                entry.complete();
                return;
            }
            case 5: {
                Camera2CameraImpl.OooOO0_2.OooO0O0_2 reopenTask = (Camera2CameraImpl.OooOO0_2.OooO0O0_2)this.OooO0oo;
                // Tag 5: a true OooO0oo flag ends the task before the state check or any open
                // attempt.
                if (reopenTask.OooO0oo) return;
                Camera2CameraImpl camera2CameraImpl = reopenTask.this$1.this$0;
                boolean reopening = camera2CameraImpl.mState == Camera2CameraImpl.InternalState.REOPENING;
                // Requires the camera to be in REOPENING when the task runs.
                Utils.checkState(reopening, null);
                // OooO0OO() decides whether tryForceOpenCameraDevice(true) or Oooo00o(true) is
                // called. Both receive true here, while the tag 21 path passes false.
                if (reopenTask.this$1.OooO0OO()) {
                    reopenTask.this$1.this$0.tryForceOpenCameraDevice(true);
                    return;
                }
                reopenTask.this$1.this$0.Oooo00o(true);
                return;
            }
            case 4: {
                CaptureListener captureListener = (CaptureListener)this.OooO0oo;
                // Tag 4 notifies the capture listener.
                captureListener.onCapture();
                return;
            }
            case 3: {
                Context context = (Context)this.OooO0oo;
                o00O0O_2.OooO00o_2 ignored = androidx.appcompat.app.OooOO0O_2.OooO0oO;
                // The locale sync runs only on API 33 and above. On older releases this branch
                // only sets the OooOO0o flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Runs once: copies the stored application locales to the system, then enables the holder component.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        CoroutineLauncher locales;
                        // The current app locales come from one of two sources. When
                        // ErrorMessages.isAvailable() is true, they are read from the locale
                        // service of the first live delegate with a context. Otherwise they come
                        // from the static OooO field, with EMPTY when it is null.
                        if (ErrorMessages.isAvailable()) {
                            Object localeManager = null;
                            ComponentOwner<WeakReference<androidx.appcompat.app.OooOO0O_2>> owners = androidx.appcompat.app.OooOO0O_2.OooOOO0;
                            OwnerIterator iterator = owners.new Cursor();
                            // Skips delegates whose weak reference was already cleared, and stops
                            // at the first one whose OooO0Oo context is non-null.
                            while (iterator.hasNext()) {
                                androidx.appcompat.app.OooOO0O_2 delegate = (androidx.appcompat.app.OooOO0O_2)((WeakReference)iterator.next()).get();
                                if (delegate == null) continue;
                                Context delegateContext = delegate.OooO0Oo();
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale");
                                    break;
                                }
                            }
                            if (localeManager != null) {
                                LocaleList localeList = androidx.appcompat.app.OooOO0O_2.OooO0O0_2.OooO00o(localeManager);
                                locales = new CoroutineLauncher(new BrandItemAdapter(localeList));
                            } else {
                                // No live delegate with a context gives EMPTY, which leads to the
                                // copy below.
                                locales = CoroutineLauncher.EMPTY;
                            }
                        } else {
                            locales = androidx.appcompat.app.OooOO0O_2.OooO;
                            if (locales == null) {
                                locales = CoroutineLauncher.EMPTY;
                            }
                        }
                        // Stored locales are copied to the locale service only when no locales are
                        // set yet, so existing locales are not overwritten.
                        if (locales.isEmpty()) {
                            String storedLocales = o00O0O_2.OooO0O0(context);
                            Object systemService = context.getSystemService("locale");
                            // Without a locale service the copy is skipped, but the component is
                            // still enabled below, so later runs do not retry the copy.
                            if (systemService != null) {
                                androidx.appcompat.app.OooOO0O_2.OooO0O0_2.OooO0O0(systemService, androidx.appcompat.app.OooOO0O_2.OooO00o_2.OooO00o(storedLocales));
                            }
                        }
                        // Arguments 1 and 1 are COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP,
                        // so the app keeps running and the enabled-state check above blocks any
                        // repeat.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every tag 3 run, whatever the API level or component state.
                androidx.appcompat.app.OooOO0O_2.OooOO0o = true;
                return;
            }
            case 2: {
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher)this.OooO0oo;
                // Tag 2 calls the dispatcher's OooO0O0.
                onBackPressedDispatcher.OooO0O0();
                return;
            }
            case 1: {
                // Tag 1 passes its target to the static OooO0o_2.OooO00o.
                OooO0o_2.OooO00o((OooO0o_2)this.OooO0oo);
                return;
            }
            // Tag 0 falls through to the code after the switch, which rebuilds the activity's
            // options menu.
            case 0: 
        }
        ComponentActivity componentActivity = (ComponentActivity)this.OooO0oo;
        componentActivity.invalidateMenu();
    }
}

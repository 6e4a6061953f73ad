/*
 * Packs one deferred action into a Runnable. Each constructor fixes a kind code and stores a
 * target and an argument, and run() switches on the kind, casts both objects back and calls the
 * matching handler. Since the fields are final, a given instance performs the same action each
 * time it runs. The largest branch, kind 1, reads a camera state result and does one of two
 * things: it moves a preview stream state to IDLE and cancels its pending future, or it builds a
 * chained future that starts the stream once. The other branches mostly forward the pair to a
 * static helper or an instance method of the target.
 */
package app.dispatch;

import app.camera.task.CoroutineLauncher;
import app.camera.task.MimeTypeUtil;

import app.capture.tasks.SdkRegistry;

import app.util2.ChainedFuture;
import app.util2.StringUtils;

import app.executors.ExecutorProvider;

import app.preview.PreviewTask;

import app.stream.StreamFlowCallback;

import app.util3.MapCache;

import app.dialog.LoadingDialog;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.OooO00o_2;
import androidx.camera.view.OooO0OO_2;
import androidx.camera.view.OooO0o_2;
import androidx.camera.view.OooOO0_2;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$OooO00o;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewKt;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.hd.rectificationlib.R;
import com.hd.trans.network.component.HdRecognitionComponent;
import com.hd.trans.ui.activity.WebHomeActivity;
import com.hd.trans.ui.base.TransBaseActivity;
import com.solnero.sensors.SensorsTrackerFactory;
import com.solnero.sensors.UrlManager;
import com.solnero.sensors.bean.HdContextProperties;
import com.zaltevio.recognize.model.bean.RCSignBean;
import com.zaltevio.recognize.ui.fragment.BaseWaterFragment;
import com.zaltevio.recognize.ui.fragment.RCInnerCropOneFragment;
import com.zaltevio.recognize.ui.view.CropMode;
import com.zaltevio.recognize.ui.view.DoddleImageView;
import com.zaltevio.recognize.ui.view.SmartCropImageView;
import com.zaltevio.recognize.ui.view.TouchLayout2;
import com.zaltevio.recognize.ui.view.sign.SignView;
import com.zaltevio.recognize.ui.view.sign.SignView$setData$1$1;
import com.zaltevio.recognize.utils.AppUtil;
import com.zaltevio.recognize.utils.CertDownloader$downloadAndReadCert$1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import app.binding.InnerCropOneBinding;

import app.doodle.DoodleConfig;

import app.cert.CertListener;

import app.common3.OaidHelper;
import app.common3.SensorsLaunchTask;
import app.common3.OaidListener;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken by run(). Each constructor sets it; the value 24 has no case of its
     * own and falls to default.
     */
    public final int kind;
    /**
     * Second operand, whose runtime type depends on kind. For kind 1 it holds the observer, while
     * for kind 0 the observer sits here too but the holder is in target.
     */
    public final Object arg;
    /**
     * Object the action runs on, cast back in run() to the type its constructor accepted for this
     * kind.
     */
    public final Object target;

    /**
     * Each cast below assumes target and arg came from the constructor that set this kind; a
     * mismatched pair would throw ClassCastException.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LiveDataHolder holder = (LiveDataHolder) target;
                LiveDataHolder.Observer observer = (LiveDataHolder.Observer) arg;
                // Detaches the observer, so later state results no longer reach it through this
                // LiveData.
                holder.liveData.removeObserver(observer);
                return;
            }
            case 1: {
                LiveDataHolder.Observer observer = (LiveDataHolder.Observer) arg;
                LiveDataHolder.StateResult result = (LiveDataHolder.StateResult) target;
                // The observer's enabled flag gates the whole update; when it is off, the result
                // is dropped and the stream state is left untouched.
                if (observer.enabled.get()) {
                    if (result.isSuccess()) {
                        DataObservable.Listener streamOwner = observer.streamOwner;
                        if (!result.isSuccess()) {
                            throw new IllegalStateException("Result contains an error. Does not contain a value.");
                        }
                        // A successful result carries a camera state, which the branches below
                        // split into closing-type and opening-type groups.
                        CameraInternal.State state = (CameraInternal.State) result.value;
                        OooO00o_2 streamState = (OooO00o_2) streamOwner;

                        // Closing, closed, releasing or released: report IDLE, and only if a start
                        // chain was marked as running (OooO0o true) clear that mark and cancel the
                        // stored future.
                        if (state == CameraInternal.State.CLOSING || state == CameraInternal.State.CLOSED
                                || state == CameraInternal.State.RELEASING || state == CameraInternal.State.RELEASED) {
                            streamState.OooO00o(PreviewView.StreamState.IDLE);
                            if (streamState.OooO0o) {
                                streamState.OooO0o = false;
                                Future pending = streamState.OooO0o0;
                                if (pending != null) {
                                    // cancel(false) lets a stage that is already running finish
                                    // instead of interrupting it; the field is then nulled so it
                                    // is not cancelled a second time.
                                    pending.cancel(false);
                                    streamState.OooO0o0 = null;
                                }
                            }
                        } else if (state == CameraInternal.State.OPENING || state == CameraInternal.State.OPEN
                                || state == CameraInternal.State.PENDING_OPEN) {
                            if (!streamState.OooO0o) {
                                CameraInfoHolder camera = streamState.OooO00o;
                                streamState.OooO00o(PreviewView.StreamState.IDLE);
                                // The same list instance is passed to PreviewTask and to
                                // StreamFlowCallback below, so both work on one list.
                                ArrayList targets = new ArrayList();
                                // Three stages in order: a CallbackToFutureAdapter future driven
                                // by PreviewTask, then CoroutineLauncher through andThen, then a
                                // MimeTypeUtil map; the last two run on the provider's executor.
                                ChainedFuture future = ChainedFuture.from(CallbackToFutureAdapter.getFuture(new PreviewTask(streamState, camera, targets)))
                                        .andThen(new CoroutineLauncher(streamState), ExecutorProvider.executor())
                                        .map(new MimeTypeUtil(streamState), ExecutorProvider.executor());

                                // Kept on the stream state so the closing branch and the error
                                // branch can cancel it later.
                                streamState.OooO0o0 = future;
                                StreamFlowCallback cancelTask = new StreamFlowCallback(streamState, targets, camera);
                                Executor executor = ExecutorProvider.executor();
                                // Combines the chained future and StreamFlowCallback into one
                                // listener, registered on the underlying future and run on the
                                // same executor as the stages.
                                StringUtils.CallbackListener listener = new StringUtils.CallbackListener<>(future, cancelTask);
                                future.delegate.addListener(listener, executor);
                                // Marks the chain as running; the closing branch above clears this
                                // mark again.
                                streamState.OooO0o = true;
                            }
                        }
                    } else {
                        // A failed result must carry an error; if it is null, requireNonNull
                        // throws NullPointerException before any state changes.
                        Objects.requireNonNull(result.error);
                        OooO00o_2 streamState = (OooO00o_2) observer.streamOwner;
                        // Cancels any pending chain without interrupting it and forgets it, then
                        // reports IDLE.
                        if (streamState.OooO0o0 != null) {
                            streamState.OooO0o0.cancel(false);
                            streamState.OooO0o0 = null;
                        }
                        streamState.OooO00o(PreviewView.StreamState.IDLE);
                    }
                }
                return;
            }
            case 3: {
                TargetGuard.check(target);
                SurfaceRequest request = (SurfaceRequest) arg;
                Objects.requireNonNull(null);
                throw null;
            }
            case 4: {
                TargetGuard.check(target);
                SurfaceOutput output = (SurfaceOutput) arg;
                Objects.requireNonNull(null);
                throw null;
            }
            case 5: {
                PreviewView$OooO00o binder = (PreviewView$OooO00o) target;
                SurfaceRequest request = (SurfaceRequest) arg;
                // Hands the request to the component held in the binder's enclosing object, field
                // OooOOo0.
                binder.this$0.OooOOo0.OooO00o(request);
                return;
            }
            case 6: {
                OooO0o_2 impl = (OooO0o_2) target;
                SurfaceRequest request = (SurfaceRequest) arg;
                OooO0o_2.OooO0O0_2 provider = impl.OooO0o;
                // Called before the new request and size are stored, so it still acts on the
                // previous ones.
                provider.OooO00o();
                provider.OooO0oo = request;
                Size resolution = request.OooO0O0;
                provider.OooO0oO = resolution;
                provider.OooOO0 = false;
                // When OooO0O0() returns false, the holder is given a fixed size equal to the
                // request's resolution, e.g. 1280x720, and the log records that it waits for a new
                // surface of that size.
                if (!provider.OooO0O0()) {
                    SdkRegistry.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    provider.this$0.OooO0o0.getHolder()
                            .setFixedSize(resolution.getWidth(), resolution.getHeight());
                }
                return;
            }
            case 7: {
                OooOO0_2 impl = (OooOO0_2) target;
                SurfaceRequest request = (SurfaceRequest) arg;
                SurfaceRequest current = impl.OooO0oo;
                // Clears the stored request and its companion field only when the finished request
                // is the one still held, so a newer request replaced in the meantime is kept.
                if (current != null && current == request) {
                    impl.OooO0oo = null;
                    impl.OooO0oO = null;
                }
                OooO0OO_2.OooO00o_2 completer = impl.OooOO0o;
                // Notifies the pending completer at most once: it is nulled right after, so a
                // repeated run finds nothing to notify.
                if (completer != null) {
                    ((PreviewTask) completer).notifyListener();
                    impl.OooOO0o = null;
                }
                return;
            }
            case 8: {
                PreviewView.OooO0o_2 callback = (PreviewView.OooO0o_2) target;
                SurfaceTexture st = (SurfaceTexture) arg;
                // Passes the timestamp of the frame most recently latched into the texture.
                callback.OooO00o(st.getTimestamp());
                return;
            }
            case 9: {
                MapCache.FontCallback callback = (MapCache.FontCallback) target;
                Typeface typeface = (Typeface) arg;
                // Delivers the loaded typeface through the callback class's static helper.
                MapCache.FontCallback.dispatchTypeface(callback, typeface);
                return;
            }
            case 10: {
                DispatchQueue queue = (DispatchQueue) target;
                Runnable runnable = (Runnable) arg;
                // Routes the runnable through the queue's static helper instead of running it
                // directly here.
                DispatchQueue.OooO00o(queue, runnable);
                return;
            }
            case 11: {
                HdRecognitionComponent component = (HdRecognitionComponent) target;
                Exception ex = (Exception) arg;
                // Reports the exception to the component through its static error helper.
                HdRecognitionComponent.notifyError(component, ex);
                return;
            }
            case 12: {
                WebHomeActivity activity = (WebHomeActivity) target;
                String msg = (String) arg;
                // Passes the message text to the activity's static helper.
                WebHomeActivity.applyText(activity, msg);
                return;
            }
            case 13: {
                TransBaseActivity activity = (TransBaseActivity) target;
                LoadingDialog dlg = (LoadingDialog) arg;
                TransBaseActivity.dismissDialogFor(activity, null);
                return;
            }
            case 14: {
                ((BaseWaterFragment) target).fitWatermark((View) arg);
                return;
            }
            case 15: {
                RCInnerCropOneFragment fragment = (RCInnerCropOneFragment) target;
                InnerCropOneBinding binding = (InnerCropOneBinding) arg;
                // diff is the gap between two dimension offsets; the image loses that gap at both
                // the top and the bottom.
                int diff = fragment.getResources().getDimensionPixelOffset(R.dimen.q330) -
                        fragment.getResources().getDimensionPixelOffset(R.dimen.q168);
                boolean hasMargin = (Boolean) fragment.needOcr.getValue();
                int imageHeight = binding.cropImage.getMeasuredHeight();
                // Example: measured height 1000 px and diff 40 px give 1000 − 80 = 920 and a scale
                // of 0.92, after which the scan view is laid out again.
                int expandedHeight = imageHeight - diff * 2;
                // The measured height must be non-zero, as it is once the view has been laid out;
                // at 0 the float division yields a non-finite scale.
                fragment.currentScale = 1.0F * (float) expandedHeight / (float) imageHeight;
                fragment.relayoutScanView();
                return;
            }
            case 19: {
                DoddleImageView view = (DoddleImageView) target;
                DoodleConfig config = (DoodleConfig) arg;
                DoddleImageView.applyConfig(view, config);
                return;
            }
            case 20:
                // The view's own applyCropMode does the work.
                ((SmartCropImageView) target).applyCropMode((CropMode) arg);
                return;
            case 21: {
                TouchLayout2 layout = (TouchLayout2) target;
                MotionEvent event = (MotionEvent) arg;
                // Throws NullPointerException naming this$0 or $ev if either argument is null.
                Intrinsics.checkNotNullParameter(layout, "this$0");
                Intrinsics.checkNotNullParameter(event, "$ev");
                layout.touching = true;
                // Stores the raw screen coordinates of the event as the last touch position, then
                // marks the layout as touching through both the field and its setter.
                layout.lastRawX = event.getRawX();
                layout.lastRawY = event.getRawY();
                layout.setTouching(true);
                return;
            }
            case 22: {
                SignView signView = (SignView) target;
                RCSignBean bean = (RCSignBean) arg;
                Intrinsics.checkNotNullParameter(signView, "this$0");
                Intrinsics.checkNotNullParameter(bean, "$signBean");
                LifecycleOwner owner = ViewKt.findViewTreeLifecycleOwner(signView);
                // When no lifecycle owner is set on the view or its ancestors, the bean is not
                // applied and the task simply ends.
                if (owner == null) return;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
                if (scope != null) {
                    // The null context and start arguments with mask 3 select the defaults, so the
                    // coroutine is scheduled in the owner's lifecycle scope and is cancelled with
                    // it.
                    BuildersKt.launch$default(scope, null, null, new SignView$setData$1$1(signView, bean, null), 3, null);
                }
                return;
            }
            case 23: {
                // Forwards the listener and the message to the downloader's static lambda helper.
                CertDownloader$downloadAndReadCert$1.invokeSuspend$lambda_0((CertListener) target, (String) arg);
                return;
            }
            default: {
                // Reached by kind 24 from the Application constructor; the launch task runs
                // synchronously on this thread instead of being posted.
                new SensorsLaunchTask((Application) target, (String) arg).run();
                return;
            }
        }
    }

    public DispatchTask(TransBaseActivity activity, LoadingDialog dialog) {
        this.kind = 13;
        this.target = activity;
        this.arg = null;
    }

    public DispatchTask(BaseWaterFragment fragment, View view) {
        this.kind = 14;
        this.target = fragment;
        this.arg = view;
    }

    public DispatchTask(RCInnerCropOneFragment fragment, InnerCropOneBinding binding) {
        this.kind = 15;
        this.target = fragment;
        this.arg = binding;
    }

    public DispatchTask(DoddleImageView view, DoodleConfig config) {
        this.kind = 19;
        this.target = view;
        this.arg = config;
    }

    public DispatchTask(SmartCropImageView view, CropMode mode) {
        this.kind = 20;
        this.target = view;
        this.arg = mode;
    }

    /**
     * Kind 24 has no case in run(), so this task takes the default branch.
     */
    public DispatchTask(Application application, String version) {
        this.kind = 24;
        this.target = application;
        this.arg = version;
    }

    public DispatchTask(CertListener task, String msg) {
        this.kind = 23;
        this.target = task;
        this.arg = msg;
    }

    /**
     * Pairs with kind 1: this task removes an observer whose enabled flag kind 1 tasks check.
     */
    public DispatchTask(LiveDataHolder holder, LiveDataHolder.Observer observer) {
        this.kind = 0;
        this.target = holder;
        this.arg = observer;
    }

    /**
     * Unlike the holder constructor, the observer goes into arg and the result into target.
     */
    public DispatchTask(LiveDataHolder.Observer observer, LiveDataHolder.StateResult result) {
        this.kind = 1;
        this.arg = observer;
        this.target = result;
    }

    public DispatchTask(SignView view, RCSignBean bean) {
        this.kind = 22;
        this.target = view;
        this.arg = bean;
    }

    public DispatchTask(PreviewView$OooO00o binder, SurfaceRequest request) {
        this.kind = 5;
        this.target = binder;
        this.arg = request;
    }

    public DispatchTask(MapCache.FontCallback callback, Typeface typeface) {
        this.kind = 9;
        this.target = callback;
        this.arg = typeface;
    }

    /**
     * Kind 6 records the request on the impl's provider; kind 7, below, clears it from an OooOO0_2
     * impl.
     */
    public DispatchTask(OooO0o_2 impl, SurfaceRequest request) {
        this.kind = 6;
        this.target = impl;
        this.arg = request;
    }

    public DispatchTask(DispatchQueue queue, Runnable runnable) {
        this.kind = 10;
        this.target = queue;
        this.arg = runnable;
    }

    public DispatchTask(HdRecognitionComponent component, Exception ex) {
        this.kind = 11;
        this.target = component;
        this.arg = ex;
    }

    public DispatchTask(PreviewView.OooO0o_2 holder, SurfaceTexture texture) {
        this.kind = 8;
        this.target = holder;
        this.arg = texture;
    }

    public DispatchTask(WebHomeActivity activity, String str) {
        this.kind = 12;
        this.target = activity;
        this.arg = str;
    }

    public DispatchTask(TouchLayout2 layout, MotionEvent motionEvent) {
        this.kind = 21;
        this.target = layout;
        this.arg = motionEvent;
    }

    public DispatchTask(OooOO0_2 impl, SurfaceRequest surfaceRequest) {
        this.kind = 7;
        this.target = impl;
        this.arg = surfaceRequest;
    }
}

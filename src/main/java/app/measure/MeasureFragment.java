/*
 * Hosts an AR measuring screen on the Huawei AR Engine. The fragment creates and configures an
 * ARSession in onResume, pauses it in onPause and stops it in onDestroy. It hands the session,
 * config, display listener, touch queue and main-thread handler to one shared ArRenderer that
 * draws on a GLSurfaceView. The ResultSink methods let the host switch the unit or mode, clear
 * anchors, or inject a tap at the view centre. Messages on uiHandler update the length label and
 * forward values to the MotionListener, and start-up failures are reported as negative codes
 * through onStepCountChanged. onResume relies on onViewCreated having already set surfaceView and
 * displayRotationManager.
 */
package app.measure;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.SystemHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bravotra.measurear.R;
import com.huawei.hiar.ARConfigBase;
import com.huawei.hiar.AREnginesApk;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.huawei.hiar.exceptions.ARCameraNotAvailableException;
import com.huawei.hiar.exceptions.ARUnSupportedConfigurationException;
import com.huawei.hiar.exceptions.ARUnavailableClientSdkTooOldException;
import com.huawei.hiar.exceptions.ARUnavailableServiceApkTooOldException;
import com.huawei.hiar.exceptions.ARUnavailableServiceNotInstalledException;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;

import app.offlinemap.TileTransform;

import app.render.ArRenderer;

import app.util5.AppUtils;

import ar.bravotix.DisplayChangeListener;
import ar.bravotix.TouchRecord;
import ar.bravotix.Vector32;

import app.measure.core.DrawStyle;

import app.measure.callback.ResultSink;
import app.measure.callback.MotionListener;

public class MeasureFragment extends Fragment implements ResultSink {
    public static final String TAG = MeasureFragment.class.getSimpleName();
    public ARSession arSession;
    public DrawStyle handHint;
    public MotionListener measureListener;
    public GLSurfaceView surfaceView;
    public TextView lengthText;
    public FrameLayout handLayout;
    public DisplayChangeListener displayRotationManager;
    public ARWorldTrackingConfig arConfig;
    /**
     * Single renderer instance that holds the measuring state (unit, mode, anchors) and is also
     * installed as the GL renderer, so UI calls and frame drawing share it.
     */
    public final ArRenderer measureState = new ArRenderer();
    /**
     * Holds at most two pending touches; when it is full, further taps from refresh are dropped
     * instead of blocking the caller.
     */
    public final ArrayBlockingQueue<TouchRecord> touchQueue = new ArrayBlockingQueue<>(2);
    /**
     * Bound to the main looper so the label and listener are updated on the UI thread; the
     * renderer gets this handler in onViewCreated.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // what 0 carries a length as a Double, what 1 carries a Double routed by mode, and
            // what 2 signals a reset; nothing happens if no listener is set, except that what 2
            // still hides the hand hint.
            int i = message.what;
            if (i == 0) {
                if (MeasureFragment.this.measureListener != null) {
                    double doubleValue = (Double) message.obj;
                    // Only a positive length is shown; zero or a negative value hides the label
                    // instead.
                    if (0.0d < doubleValue) {
                        MeasureFragment.this.measureListener.onRollChanged(doubleValue);
                        // For example, 1.2345 with measureUnit 0 becomes "1.23 m". The number is
                        // printed as received, and only the unit suffix follows measureUnit.
                        MeasureFragment.this.lengthText.setText(String.format(Locale.CHINA, "%.2f %s", Double.valueOf(doubleValue), MeasureFragment.this.getSummary()));
                        MeasureFragment.this.lengthText.setVisibility(View.VISIBLE);
                        return;
                    }
                    MeasureFragment.this.lengthText.setVisibility(View.GONE);
                }
            } else if (1 == i) {
                if (MeasureFragment.this.measureListener != null) {
                    // Mode 0 sends the value to onPitchChanged and any other mode sends it to
                    // onTiltChanged; in both cases the length label is hidden.
                    if (MeasureFragment.this.measureState.mode == 0) {
                        MeasureFragment.this.measureListener.onPitchChanged((Double) message.obj);
                    } else {
                        MeasureFragment.this.measureListener.onTiltChanged((Double) message.obj);
                    }
                    MeasureFragment.this.lengthText.setVisibility(View.GONE);
                }
            } else if (2 == i) {
                if (MeasureFragment.this.measureListener != null) {
                    MeasureFragment.this.measureListener.onMotionReset();
                }
                // The hand hint is hidden even when no listener is attached.
                MeasureFragment.this.handLayout.setVisibility(View.GONE);
            }
        }
    };

    public MeasureFragment() {
        super(R.layout.fragment_arengine_measure);
    }

    @Override // app.measure.callback.ResultSink
    public String getSummary() {
        // Unit 0 gives "m", and every other value, including negatives, gives "cm".
        return this.measureState.measureUnit == 0 ? "m" : "cm";
    }

    @Override // app.measure.callback.ResultSink
    public void setCount(int i) {
        // Only the label suffix and the renderer's stored unit change here; existing anchors are
        // kept.
        this.measureState.measureUnit = i;
    }

    @Override // app.measure.callback.ResultSink
    public void setLevel(int i) {
        this.measureState.mode = i;
        // Changing mode drops all placed anchors so points from the old mode are not reused.
        this.measureState.clearAnchors();
    }

    @Override // app.measure.callback.ResultSink
    public void refresh() {
        // The tap point is the view centre in parent coordinates; for example, left 0 and width
        // 1080 give x = 540, and top 100 and height 1800 give y = 1000.
        float left = this.surfaceView.getLeft();
        float width = this.surfaceView.getWidth() / 2.0f + left;
        float top = this.surfaceView.getTop();
        float height = this.surfaceView.getHeight() / 2.0f + top;
        long uptimeMillis = SystemClock.uptimeMillis();
        // A synthetic ACTION_DOWN with the same down and event time and no meta state.
        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, width, height, 0);
        TouchRecord touchRecord = new TouchRecord();
        touchRecord.pointerId = 4;
        touchRecord.event = event;
        // If the queue already holds two touches, the event is recycled here because nothing else
        // will own it.
        if (!this.touchQueue.offer(touchRecord) && event != null) {
            event.recycle();
        }
    }

    @Override // app.measure.callback.ResultSink
    public void clear() {
        this.measureState.clearAnchors();
        this.lengthText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The session is stopped and nulled before anchors are cleared, so a later onResume builds
        // a fresh session.
        if (this.arSession != null) {
            this.arSession.stop();
            this.arSession = null;
        }
        this.measureState.clearAnchors();
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Runs only when a session exists. The display listener registered in onResume is removed,
        // then GL rendering is paused before the session so no frame runs on a paused session.
        if (this.arSession != null) {
            DisplayChangeListener displayChangeListener = this.displayRotationManager;
            DisplayManager displayManager = displayChangeListener.context.getSystemService(DisplayManager.class);
            if (displayManager != null) {
                displayManager.unregisterDisplayListener(displayChangeListener);
            }
            this.surfaceView.onPause();
            this.arSession.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Below Android N the code reports -2, and without camera permission it reports -1; both
        // return without creating a session.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (this.measureListener != null) {
                this.measureListener.onStepCountChanged(-2);
            }
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        if (!AppUtils.hasCameraPermission(requireContext())) {
            if (this.measureListener != null) {
                this.measureListener.onStepCountChanged(-1);
            }
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        // A session is built only once and reused across pause and resume until onDestroy or a
        // camera failure clears it.
        if (this.arSession == null) {
            boolean engineApkMissing = false;
            try {
                try {
                    if (AREnginesApk.isAREngineApkReady(requireContext())) {
                        // Uses the application context so the session does not hold the activity.
                        this.arSession = new ARSession(requireActivity().getApplicationContext());
                        this.arConfig = new ARWorldTrackingConfig(this.arSession);
                        this.arConfig.setFocusMode(ARConfigBase.FocusMode.AUTO_FOCUS);
                        this.arConfig.setSemanticMode(3);
                        this.arConfig.setLightingMode(6);
                        this.arSession.configure(this.arConfig);
                    } else {
                        if (this.measureListener != null) {
                            this.measureListener.onStepCountChanged(-10);
                        }
                        // The missing engine was already reported as -10, so the flag only makes
                        // onResume return after the renderer is updated.
                        engineApkMissing = true;
                    }
                } catch (Exception e) {
                    // Engine failures map to codes -11 to -14. Any other exception maps to -1,
                    // which is logged but not reported; the session is stopped in every case.
                    int i = e instanceof ARUnavailableServiceNotInstalledException ? -11 : e instanceof ARUnavailableServiceApkTooOldException ? -12 : e instanceof ARUnavailableClientSdkTooOldException ? -13 : e instanceof ARUnSupportedConfigurationException ? -14 : -1;
                    if (-1 == i) {
                        SystemHelper.logError(TAG, "createArSession error: " + e);
                    }
                    SystemHelper.logInfo(TAG, "stopArSession start.");
                    if (this.arSession != null) {
                        this.arSession.stop();
                        this.arSession = null;
                    }
                    SystemHelper.logInfo(TAG, "stopArSession end.");
                    if (-1 != i && this.measureListener != null) {
                        this.measureListener.onStepCountChanged(i);
                    }
                }
            } catch (Throwable th) {
                // When something escapes the inner handler, the renderer still receives the
                // current session and config and the resume is still tracked before the throwable
                // is rethrown.
                this.measureState.setArSession(this.arSession);
                this.measureState.setArWorldTrackingConfig(this.arConfig);
                FragmentTrackHelper.trackFragmentResume(this);
                throw th;
            }
            // After a creation failure the session here is null, and the renderer is given that
            // null too.
            this.measureState.setArSession(this.arSession);
            this.measureState.setArWorldTrackingConfig(this.arConfig);
            // Every exit path of onResume calls trackFragmentResume exactly once.
            if (engineApkMissing) {
                FragmentTrackHelper.trackFragmentResume(this);
                return;
            }
        }
        if (this.arSession != null) {
            try {
                // Resuming can fail when the camera is unavailable; that case is handled below by
                // dropping the session.
                this.arSession.resume();
            } catch (ARCameraNotAvailableException unused) {
                // Drop the session so the next resume creates a new one.
                this.arSession.stop();
                this.arSession = null;
                // The renderer's session is cleared as well, but arConfig keeps the old config
                // object.
                this.measureState.session = null;
                FragmentTrackHelper.trackFragmentResume(this);
                return;
            }
            DisplayChangeListener displayChangeListener = this.displayRotationManager;
            DisplayManager displayManager = displayChangeListener.context.getSystemService(DisplayManager.class);
            if (displayManager != null) {
                // A null handler makes display callbacks run on the looper of the calling thread,
                // which here is the main thread.
                displayManager.registerDisplayListener(displayChangeListener, null);
            }
            this.surfaceView.onResume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.surfaceView = view.findViewById(R.id.surface);
        this.lengthText = view.findViewById(R.id.tv_length);
        this.lengthText.setAlpha(0.8f);
        this.handLayout = view.findViewById(R.id.sceneform_hand_layout);
        // handImageRes of -1 keeps the layout's default image; handHint is never assigned in this
        // class, so it must be set before the view is created.
        if (-1 != this.handHint.handImageRes) {
            ((AppCompatImageView) view.findViewById(R.id.sceneform_hand_image)).setImageResource(this.handHint.handImageRes);
        }
        this.displayRotationManager = new DisplayChangeListener(requireContext());
        // The EGL context is kept across pauses, and the view asks for OpenGL ES 2 with 8-bit
        // RGBA, a 16-bit depth buffer and no stencil; GLSurfaceView requires these settings before
        // setRenderer.
        this.surfaceView.setPreserveEGLContextOnPause(true);
        this.surfaceView.setEGLContextClientVersion(2);
        this.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        ArRenderer arRenderer = this.measureState;
        // Throws if the fragment is not attached to an activity.
        requireActivity();
        Context context = requireContext();
        arRenderer.context = context;
        arRenderer.handler = this.uiHandler;
        // The vibrator is looked up with the raw service name and cast.
        arRenderer.vibrator = (Vibrator) context.getSystemService("vibrator");
        SystemHelper.logInfo(ArRenderer.TAG, "mSearchingTextView init.");
        // Seeds the renderer with a line between (1,1,0) and (-1,-1,0) drawn in the palette's line
        // colour.
        arRenderer.pointPair = new TileTransform(new Vector32(1.0f, 1.0f, 0.0f), new Vector32(-1.0f, -1.0f, 0.0f), arRenderer.colorPalette.lineColor);
        if (this.displayRotationManager == null) {
            SystemHelper.logError(ArRenderer.TAG, "SetDisplayRotationManage error, displayRotationManage is null!");
        } else {
            this.measureState.displayState = this.displayRotationManager;
        }
        if (this.touchQueue == null) {
            SystemHelper.logError(ArRenderer.TAG, "setSession error, arSession is null!");
        } else {
            // The renderer receives the same queue that refresh offers to, so injected taps and
            // the renderer share it.
            this.measureState.motionEvents = this.touchQueue;
        }
        // setRenderer starts the GL thread and must come before setRenderMode.
        this.surfaceView.setRenderer(this.measureState);
        // Frames are drawn repeatedly rather than only on requestRender.
        this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // Reports view creation to the analytics tracker after setup is done.
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Both visibility overrides only forward the change to the analytics tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}

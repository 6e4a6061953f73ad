/*
 * Defers one of four small actions to whatever thread or executor runs it. Each constructor
 * records a type code, a target object and a boolean, and run() switches on the code to cast the
 * target back. Code 0 sets a camera's resuming mode and may force it open. Code 1 changes a
 * control state's active flag. Code 2 may release a media codec. Any other code reports the flag
 * and handler to TbsInitializer.
 */
package app.camera.task;

import android.media.MediaCodec;
import android.os.Handler;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.core.CameraControl;

import com.zaltevio.recognize.utils.TbsInitializer;

import kotlin.jvm.internal.Intrinsics;
import control.CameraControlState;
import kotlin.jvm.functions.Function1;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    /**
     * Meaning depends on the type: the resuming mode, the new active state, whether to release, or
     * the result to report.
     */
    public final boolean flag;

    public DispatchRunnable(CameraControlState controlState, boolean flag) {
        this.type = 1;
        this.target = controlState;
        this.flag = flag;
    }

    public DispatchRunnable(Camera2CameraImpl camera2CameraImpl, boolean flag) {
        this.type = 0;
        this.target = camera2CameraImpl;
        this.flag = flag;
    }

    public DispatchRunnable(boolean flag, MediaCodec mediaCodec) {
        this.type = 2;
        this.flag = flag;
        this.target = mediaCodec;
    }

    public DispatchRunnable(boolean flag, Handler handler) {
        this.type = 3;
        this.flag = flag;
        this.target = handler;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.target;
                // The flag is stored first. tryForceOpenCameraDevice(false) is called only when the
                // flag is true and the camera is in PENDING_OPEN.
                camera2CameraImpl.mIsActiveResumingMode = this.flag;
                if (camera2CameraImpl.mIsActiveResumingMode) {
                    if (camera2CameraImpl.mState == Camera2CameraImpl.InternalState.PENDING_OPEN) {
                        camera2CameraImpl.tryForceOpenCameraDevice(false);
                    }
                    return;
                }
                return;
            case 1:
                final CameraControlState controlState = (CameraControlState) this.target;
                final boolean active = this.flag;
                // Only a real change of state does anything. Passing the current value again is a
                // no-op, so a deferred start is not replayed twice and a waiter is not failed
                // twice.
                if (controlState.active != active) {
                    controlState.active = active;
                    if (active) {
                        // A start recorded while inactive is replayed on the session's executor as
                        // a SessionRunnable of type 1, which calls flushPending. The pending flag
                        // is then cleared so the replay happens once.
                        if (controlState.pendingStart) {
                            ColorMath session = controlState.session;
                            session.executor.execute(new SessionRunnable(session, 1));
                            controlState.pendingStart = false;
                            return;
                        }
                        return;
                    } else if (controlState.inactiveCompleter != null) {
                        controlState.inactiveCompleter.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                        controlState.inactiveCompleter = null;
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                MediaCodec mediaCodec = (MediaCodec) this.target;
                // The codec is released only when the flag is true and a codec exists. In every
                // other case run() does nothing.
                if (this.flag && mediaCodec != null) {
                    mediaCodec.release();
                    return;
                }
                return;
            default:
                TbsInitializer.INSTANCE.reportInitResult(this.flag, (Handler) this.target);
                return;
        }
    }
}

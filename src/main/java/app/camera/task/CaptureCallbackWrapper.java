/*
 * Wraps a camera2 capture callback as a CaptureListener so that listener-based code can carry it
 * and hand it back later.
 */
package app.camera.task;

import app.dispatch.CaptureListener;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

public final class CaptureCallbackWrapper extends CaptureListener {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        // A null callback fails here with NullPointerException, so callback is never null.
        Objects.requireNonNull(captureCallback, "captureCallback is null");
        callback = captureCallback;
    }
}

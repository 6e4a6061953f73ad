/*
 * Turns a CaptureListener into a camera2 CaptureCallback and appends it to the caller's list,
 * picking how by the listener's runtime type.
 */
package app.camera.task;

import app.dispatch.CaptureListener;
import app.dispatch.SimpleCaptureListener;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

public final class CaptureCallbacks {

    public static void addCaptureCallback(final CaptureListener listener, final List<CameraCaptureSession.CaptureCallback> captureCallbacks) {
        // A SimpleCaptureListener throws NullPointerException, and nothing is added.
        if (listener instanceof SimpleCaptureListener) {
            throw new NullPointerException();
        }else if(listener instanceof CaptureCallbackWrapper){
            final CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) listener;
            // The wrapped callback itself is appended, with no adapter around it.
            captureCallbacks.add(wrapper.callback);
        } else {
            // Any other listener gets a new adapter.
            captureCallbacks.add(new CaptureCallbackAdapter(listener));
        }
    }
}

/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * Control of a bound camera.
 */
package androidx.camera.core;

public interface CameraControl {
    com.google.common.util.concurrent.ListenableFuture<Void> enableTorch(boolean torch);

    com.google.common.util.concurrent.ListenableFuture<Void> setZoomRatio(float ratio);

    com.google.common.util.concurrent.ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action);


    /** Thrown to a pending operation when the camera control becomes inactive. */
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }

        public OperationCanceledException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}

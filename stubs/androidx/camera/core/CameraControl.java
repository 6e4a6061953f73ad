/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * Control of a bound camera.
 */
package androidx.camera.core;

public interface CameraControl {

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

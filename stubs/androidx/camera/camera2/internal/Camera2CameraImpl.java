/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. Camera2's camera, as the app's posted task reads it: mIsActiveResumingMode
 * whether the camera may be opened again, mState its internal state, tryForceOpenCameraDevice the
 * open; a stand-in camera opens at once.
 */
package androidx.camera.camera2.internal;

public final class Camera2CameraImpl {

    public enum InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    public volatile boolean mIsActiveResumingMode;
    public volatile InternalState mState = InternalState.INITIALIZED;

    public void tryForceOpenCameraDevice(boolean fromScheduledCameraReopen) {
        mState = InternalState.OPENED;
    }
}

/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. Camera2's camera, under the R8 names the app's posted task reads: OooOooo
 * whether the camera may be opened again, OooOO0O its internal state, Oooo00O(scheduledReopen) the
 * open; a stand-in camera opens at once.
 */
package androidx.camera.camera2.internal;

public final class Camera2CameraImpl {

    public enum InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    public volatile boolean OooOooo;
    public volatile InternalState OooOO0O = InternalState.INITIALIZED;

    public void Oooo00O(boolean scheduledReopen) {
        OooOO0O = InternalState.OPENED;
    }
}

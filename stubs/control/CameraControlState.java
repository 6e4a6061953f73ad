/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve), under the name
 * the app's posted task uses: a camera control's active state (Camera2's control setActive), the
 * start it deferred while inactive, the capture session it starts on and the completer an inactive
 * control fails. Only the members the app calls.
 */
package control;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.task.ColorMath;

public class CameraControlState {
    public boolean active;
    public boolean pendingStart;
    public ColorMath session;
    public CallbackToFutureAdapter.Completer<Void> inactiveCompleter;

    public CameraControlState(ColorMath session) {
        this.session = session;
    }
}

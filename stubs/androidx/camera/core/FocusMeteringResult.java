/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * The result of a focus request.
 */
package androidx.camera.core;

public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    public FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}

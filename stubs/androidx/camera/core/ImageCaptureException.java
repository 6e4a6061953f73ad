/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls.
 * A failed still capture, with its error code.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}

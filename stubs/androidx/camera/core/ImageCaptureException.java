/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * A failed capture.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

}

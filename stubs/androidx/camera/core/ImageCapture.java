/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so a picture can't be taken: the callback
 * hears the error CameraX gives a use case bound to no camera.
 * The still-picture use case.
 */
package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int ERROR_INVALID_CAMERA = 4;

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null)));
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final android.net.Uri savedUri;

        public OutputFileResults(android.net.Uri savedUri) {
            this.savedUri = savedUri;
        }

        public android.net.Uri getSavedUri() {
            return savedUri;
        }
    }
}

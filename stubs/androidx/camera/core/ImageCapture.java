/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * Taking a picture: the capture copies the image file the setting names into the requested file.
 */
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stands in for CameraX's capture use case, but a capture copies the file named by the
 * recognize.camera.image setting rather than reading a camera.
 */
public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_INVALID_CAMERA = 4;
    /** The setting that names the image file the camera "sees". */
    public static final String CAMERA_IMAGE_PROPERTY = "recognize.camera.image";

    private int flashMode = FLASH_MODE_OFF;
    private int targetRotation;
    private final int captureMode;
    private final Size targetResolution;

    private ImageCapture(Builder builder) {
        this.captureMode = builder.captureMode;
        this.targetRotation = builder.targetRotation;
        this.targetResolution = builder.targetResolution;
    }

    /** The image file the setting names, or null when none is set. */
    public static File cameraImage() {
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) return null;
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    /** Writes the camera's picture to the options' file; the callback runs on the executor. */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> {
            File source = cameraImage();
            // Unlike CameraX, which reports ERROR_INVALID_CAMERA when the use case is not bound,
            // this stub reports it only when the setting names no existing file, whether bound or
            // not.
            if (source == null) {
                callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null));
                return;
            }
            // The bytes are copied unchanged: metadata, flash mode and target rotation are
            // ignored, unlike CameraX, which applies rotation and mirroring to the saved image.
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(options.getFile())) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } catch (Exception e) {
                callback.onError(new ImageCaptureException(ERROR_FILE_IO, "Failed to write the capture", e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.getFile())));
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Metadata {
        private boolean reversedHorizontal;
        private boolean reversedVertical;

        public boolean isReversedHorizontal() {
            return reversedHorizontal;
        }

        public void setReversedHorizontal(boolean reversedHorizontal) {
            this.reversedHorizontal = reversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        private final File file;
        private final Metadata metadata;

        OutputFileOptions(File file, Metadata metadata) {
            this.file = file;
            this.metadata = metadata;
        }

        public File getFile() {
            return file;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public static final class Builder {
            private final File file;
            private Metadata metadata = new Metadata();

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                this.metadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, metadata);
            }
        }
    }

    public static final class Builder {
        int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        int targetRotation;
        Size targetResolution;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setTargetResolution(Size size) {
            this.targetResolution = size;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        /**
         * The flash mode is dropped here, unlike CameraX, whose builder sets it.
         */
        public Builder setFlashMode(int flashMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }
}

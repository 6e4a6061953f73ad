/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * A camera frame given to an ImageAnalysis.Analyzer.
 */
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    PlaneProxy[] getPlanes();

    /** One plane of the frame's pixels. */
    interface PlaneProxy {
        java.nio.ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }

    @Override
    void close();
}

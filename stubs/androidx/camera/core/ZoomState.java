/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * The zoom ratio of a camera.
 */
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}

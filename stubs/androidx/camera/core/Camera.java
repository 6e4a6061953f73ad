/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * A camera bound to a lifecycle.
 */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}

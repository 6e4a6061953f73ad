/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * What a camera tells about itself.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    int getSensorRotationDegrees();

    int getLensFacing();

    LiveData<ZoomState> getZoomState();
}

/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * Camera2's camera info: the camera id and facing of a stand-in camera.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class Camera2CameraInfoImpl implements CameraInfo {
    private final String cameraId;
    private final int lensFacing;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>();

    public Camera2CameraInfoImpl(String cameraId, int lensFacing) {
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
    }

    public String getCameraId() {
        return cameraId;
    }

    @Override
    public int getSensorRotationDegrees() {
        return 90;
    }

    @Override
    public int getLensFacing() {
        return lensFacing;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    /** The zoom the control last set (1 .. 10). */
    public void setZoom(final float ratio) {
        zoomState.postValue(new ZoomState() {
            public float getZoomRatio() { return ratio; }

            public float getMaxZoomRatio() { return 10f; }

            public float getMinZoomRatio() { return 1f; }

            public float getLinearZoom() { return (ratio - 1f) / 9f; }
        });
    }
}

/*
 * A CameraDevice.StateCallback whose four device events all do nothing, so opening, disconnects,
 * closing and errors are ignored here.
 */
package app.camera.task;

import android.hardware.camera2.CameraDevice;

public final class DeviceStateCallback extends CameraDevice.StateCallback {
    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
    }

    @Override
    public void onClosed(CameraDevice camera) {
    }

    @Override
    public void onError(CameraDevice camera, int error) {
    }
}

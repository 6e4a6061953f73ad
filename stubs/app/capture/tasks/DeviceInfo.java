/*
 * Part of the CameraX stand-in (CameraX is not served): an image reader proxy over an
 * android.media.ImageReader (renamed app.capture.tasks.DeviceInfo = AndroidImageReaderProxy).
 */
package app.capture.tasks;

import android.media.ImageReader;

import app.dispatch.CacheConfig;

public class DeviceInfo implements CacheConfig {
    public final ImageReader imageReader;

    public DeviceInfo(ImageReader imageReader) {
        this.imageReader = imageReader;
    }
}

/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * Makes metering points from view coordinates.
 */
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f);
    }
}

/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * A request from a use case for a surface to draw into.
 */
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {

    private final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}

/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * A camera bound to a lifecycle (never made by this stand-in).
 */
package androidx.camera.core;

public interface Camera {
}

/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * Base of Preview and ImageAnalysis.
 */
package androidx.camera.core;

public abstract class UseCase {
}

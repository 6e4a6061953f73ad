/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * The preview use case: hands its frames to a SurfaceProvider.
 */
package androidx.camera.core;

public final class Preview extends UseCase {

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetResolution(android.util.Size size) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}

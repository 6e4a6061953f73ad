/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * Which camera to use (front or back).
 */
package androidx.camera.core;

public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private final Integer lensFacing;

    private CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Integer getLensFacing() {
        return lensFacing;
    }

    public static final class Builder {
        private Integer lensFacing;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}

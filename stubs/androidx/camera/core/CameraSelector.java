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
    private final java.util.LinkedHashSet<CameraFilter> filters = new java.util.LinkedHashSet<>();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
        if (lensFacing != null) filters.add(new androidx.camera.core.impl.LensFacingCameraFilter(lensFacing));
    }

    /** A selector made of camera filters (the lens-facing filter among them gives getLensFacing). */
    public CameraSelector(java.util.LinkedHashSet<CameraFilter> cameraFilters) {
        Integer facing = null;
        for (CameraFilter f : cameraFilters) {
            if (f instanceof androidx.camera.core.impl.LensFacingCameraFilter) {
                facing = ((androidx.camera.core.impl.LensFacingCameraFilter) f).getLensFacing();
            }
        }
        this.lensFacing = facing;
        filters.addAll(cameraFilters);
    }

    /** The cameras of the list this selector accepts. */
    public java.util.List<CameraInfo> filter(java.util.List<CameraInfo> cameraInfos) {
        java.util.List<CameraInfo> out = new java.util.ArrayList<>(cameraInfos);
        for (CameraFilter f : filters) out = f.filter(out);
        return out;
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

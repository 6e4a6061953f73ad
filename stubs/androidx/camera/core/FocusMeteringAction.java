/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls. The camera is a device: when the system property recognize.camera.image
 * names an image file, a back and a front camera exist and a capture delivers that file.
 * A focus and metering request.
 */
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    private final MeteringPoint point;
    private final int mode;
    private final long autoCancelDurationInMillis;

    FocusMeteringAction(Builder builder) {
        this.point = builder.point;
        this.mode = builder.mode;
        this.autoCancelDurationInMillis = builder.autoCancelDurationInMillis;
    }

    public MeteringPoint getPoint() {
        return point;
    }

    public static final class Builder {
        final MeteringPoint point;
        final int mode;
        long autoCancelDurationInMillis = 5000L;

        public Builder(MeteringPoint point, int mode) {
            this.point = point;
            this.mode = mode;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            autoCancelDurationInMillis = unit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}

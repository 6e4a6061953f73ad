/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * The analysis use case: hands frames to an Analyzer on an executor.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final int backpressureStrategy;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(int backpressureStrategy) {
        this.backpressureStrategy = backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetResolution(android.util.Size size) {
            return this;
        }

        public Builder setOutputImageFormat(int format) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(backpressureStrategy);
        }
    }
}

package app.camera.task;

import com.bravotra.mesurecore.view.DecibelMeterView;

/**
 * Holds the decibel meter's shared listener. The meter's listener interface has no callbacks: the
 * dial shows each reading itself.
 */
public final class CropImageFragmentComponent {
    public static final DecibelMeterView.DecibelChangeListener DECIBEL_LISTENER = new DecibelMeterView.DecibelChangeListener() {
    };
}

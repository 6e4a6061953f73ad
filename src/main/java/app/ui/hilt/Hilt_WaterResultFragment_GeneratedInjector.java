package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.WaterResultFragment;

/**
 * Cast target for the component that injects a WaterResultFragment: Hilt_WaterResultFragment calls inject(...), which the
 * component implements as injectWaterResultFragment(...).
 */
public interface Hilt_WaterResultFragment_GeneratedInjector {
    void injectWaterResultFragment(WaterResultFragment fragment);

    default void inject(WaterResultFragment fragment) {
        injectWaterResultFragment(fragment);
    }
}

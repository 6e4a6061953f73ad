/*
 * Single-method contract that takes one WaterResultFragment to inject into.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.WaterResultFragment;

public interface WaterResultInjector {
    void inject(WaterResultFragment fragment);
}

package app.measure2;

import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface AutoMeasureFragmentInjector {
    void onAutoMeasureReady(AutoMeasureFragment fragment);
}

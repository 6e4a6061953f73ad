package app.measure2;

import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface AutoMeasureCallback2 {
    void onAutoMeasureReady(AutoMeasureFragment fragment);
}

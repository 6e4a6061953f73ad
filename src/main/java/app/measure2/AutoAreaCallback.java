package app.measure2;

import com.zaltevio.recognize.ui.fragment.area.AutoMeasureAreaFragment;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface AutoAreaCallback {
    void onAutoAreaReady(AutoMeasureAreaFragment fragment);
}

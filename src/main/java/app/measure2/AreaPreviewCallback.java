package app.measure2;

import com.zaltevio.recognize.ui.fragment.area.AreaMeasurePreviewFragment;

/**
 * inject() casts the result of generatedComponent() to this interface and passes itself in.
 */
public interface AreaPreviewCallback {
    void onAreaPreviewReady(AreaMeasurePreviewFragment fragment);
}

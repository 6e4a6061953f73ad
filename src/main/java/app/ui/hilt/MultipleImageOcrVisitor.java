package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCMultipleImageOcrActivity;

/**
 * Cast target for the component that injects a RCMultipleImageOcrActivity: Hilt_RCMultipleImageOcrActivity calls accept(...), which the
 * component implements as injectRCMultipleImageOcrActivity(...).
 */
public interface MultipleImageOcrVisitor {
    void injectRCMultipleImageOcrActivity(RCMultipleImageOcrActivity activity);

    default void accept(RCMultipleImageOcrActivity activity) {
        injectRCMultipleImageOcrActivity(activity);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCCropTranFragment;

/**
 * Cast target for the component that injects a RCCropTranFragment: InjectableCropTranFragment calls accept(...), which the
 * component implements as injectRCCropTranFragment(...).
 */
public interface CropTranVisitor {
    void injectRCCropTranFragment(RCCropTranFragment fragment);

    default void accept(RCCropTranFragment fragment) {
        injectRCCropTranFragment(fragment);
    }
}

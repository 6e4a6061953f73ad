package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCCropImageInnerFragment;

/**
 * Cast target for the component that injects a RCCropImageInnerFragment: HiltRCCropImageInnerFragment calls inject(...), which the
 * component implements as injectRCCropImageInnerFragment(...).
 */
public interface CropImageInnerVisitor {
    void injectRCCropImageInnerFragment(RCCropImageInnerFragment fragment);

    default void inject(RCCropImageInnerFragment fragment) {
        injectRCCropImageInnerFragment(fragment);
    }
}

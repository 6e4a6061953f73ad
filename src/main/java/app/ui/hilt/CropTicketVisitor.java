package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCCropTicketFragment;

/**
 * Cast target for the component that injects a RCCropTicketFragment: InjectableCropTicketFragment calls accept(...), which the
 * component implements as injectRCCropTicketFragment(...).
 */
public interface CropTicketVisitor {
    void injectRCCropTicketFragment(RCCropTicketFragment fragment);

    default void accept(RCCropTicketFragment fragment) {
        injectRCCropTicketFragment(fragment);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TicketCropFragment;

/**
 * Cast target for the component that injects a TicketCropFragment: Hilt_TicketCropFragment calls accept(...), which the
 * component implements as injectTicketCropFragment(...).
 */
public interface Hilt_TicketCropFragment_GeneratedInjector {
    void injectTicketCropFragment(TicketCropFragment fragment);

    default void accept(TicketCropFragment fragment) {
        injectTicketCropFragment(fragment);
    }
}

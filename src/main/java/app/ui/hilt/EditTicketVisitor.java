package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCEditTicketFragment;

/**
 * Cast target for the component that injects a RCEditTicketFragment: HiltRCEditTicketFragment calls inject(...), which the
 * component implements as injectRCEditTicketFragment(...).
 */
public interface EditTicketVisitor {
    void injectRCEditTicketFragment(RCEditTicketFragment fragment);

    default void inject(RCEditTicketFragment fragment) {
        injectRCEditTicketFragment(fragment);
    }
}

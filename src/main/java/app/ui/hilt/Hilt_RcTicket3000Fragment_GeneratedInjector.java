package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RcTicket3000Fragment;

/**
 * Cast target for the component that injects a RcTicket3000Fragment: Hilt_RcTicket3000Fragment calls inject(...), which the
 * component implements as injectRcTicket3000Fragment(...).
 */
public interface Hilt_RcTicket3000Fragment_GeneratedInjector {
    void injectRcTicket3000Fragment(RcTicket3000Fragment fragment);

    default void inject(RcTicket3000Fragment fragment) {
        injectRcTicket3000Fragment(fragment);
    }
}

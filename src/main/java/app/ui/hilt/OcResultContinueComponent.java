package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCOcResultContinueFragment;

/**
 * Cast target for the component that injects a RCOcResultContinueFragment: OcResultContinueFragmentBase calls injectOcResultContinueFragment(...), which the
 * component implements as injectRCOcResultContinueFragment(...).
 */
public interface OcResultContinueComponent {
    void injectRCOcResultContinueFragment(RCOcResultContinueFragment fragment);

    default void injectOcResultContinueFragment(RCOcResultContinueFragment fragment) {
        injectRCOcResultContinueFragment(fragment);
    }
}

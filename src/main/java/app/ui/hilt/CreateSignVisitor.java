package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCCreateSignFragment;

/**
 * Cast target for the component that injects a RCCreateSignFragment: HiltRCCreateSignFragment calls inject(...), which the
 * component implements as injectRCCreateSignFragment(...).
 */
public interface CreateSignVisitor {
    void injectRCCreateSignFragment(RCCreateSignFragment fragment);

    default void inject(RCCreateSignFragment fragment) {
        injectRCCreateSignFragment(fragment);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCSetSignFragment;

/**
 * Cast target for the component that injects a RCSetSignFragment: SetSignFragmentBase calls injectSetSignFragment(...), which the
 * component implements as injectRCSetSignFragment(...).
 */
public interface SetSignComponent {
    void injectRCSetSignFragment(RCSetSignFragment fragment);

    default void injectSetSignFragment(RCSetSignFragment fragment) {
        injectRCSetSignFragment(fragment);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCPagesFragment;

/**
 * Cast target for the component that injects a RCPagesFragment: PagesFragmentBase calls injectPagesFragment(...), which the
 * component implements as injectRCPagesFragment(...).
 */
public interface PagesComponent {
    void injectRCPagesFragment(RCPagesFragment fragment);

    default void injectPagesFragment(RCPagesFragment fragment) {
        injectRCPagesFragment(fragment);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCSearchFragment;

/**
 * Cast target for the component that injects a RCSearchFragment: SearchFragmentBase calls injectSearchFragment(...), which the
 * component implements as injectRCSearchFragment(...).
 */
public interface SearchComponent {
    void injectRCSearchFragment(RCSearchFragment fragment);

    default void injectSearchFragment(RCSearchFragment fragment) {
        injectRCSearchFragment(fragment);
    }
}

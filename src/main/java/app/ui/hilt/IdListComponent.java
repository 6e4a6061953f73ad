package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCIDListFragment;

/**
 * Cast target for the component that injects a RCIDListFragment: IdListFragmentBase calls injectIdListFragment(...), which the
 * component implements as injectRCIDListFragment(...).
 */
public interface IdListComponent {
    void injectRCIDListFragment(RCIDListFragment fragment);

    default void injectIdListFragment(RCIDListFragment fragment) {
        injectRCIDListFragment(fragment);
    }
}

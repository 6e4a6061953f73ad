package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCSettingFragment;

/**
 * Cast target for the component that injects a RCSettingFragment: SettingFragmentBase calls injectSettingFragment(...), which the
 * component implements as injectRCSettingFragment(...).
 */
public interface SettingComponent {
    void injectRCSettingFragment(RCSettingFragment fragment);

    default void injectSettingFragment(RCSettingFragment fragment) {
        injectRCSettingFragment(fragment);
    }
}

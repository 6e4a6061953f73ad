package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCLoginActivity;

/**
 * Cast target for the component that injects a RCLoginActivity: Hilt_RCLoginActivity calls accept(...), which the
 * component implements as injectRCLoginActivity(...).
 */
public interface LoginActivityVisitor {
    void injectRCLoginActivity(RCLoginActivity activity);

    default void accept(RCLoginActivity activity) {
        injectRCLoginActivity(activity);
    }
}

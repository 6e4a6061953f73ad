package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCLoginActivity;

/** Injects dependencies into {@link RCLoginActivity}; the activity component implements it. */
public interface LoginActivityVisitor {
    void injectRCLoginActivity(RCLoginActivity activity);
}

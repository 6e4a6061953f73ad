/*
 * Single-method contract that takes one login fragment to inject into.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCWeChatLoginFragment;

public interface WeChatLoginInjector {

    void inject(RCWeChatLoginFragment fragment);
}

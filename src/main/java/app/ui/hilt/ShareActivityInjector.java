/*
 * Single-method contract that takes one ShareActivity to inject into.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.ShareActivity;

public interface ShareActivityInjector {

    void inject(ShareActivity activity);
}

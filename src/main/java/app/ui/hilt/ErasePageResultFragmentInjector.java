/*
 * Declares the hook that injects dependencies into an ErasePageResultFragment.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.ErasePageResultFragment;

public interface ErasePageResultFragmentInjector {
    void inject(ErasePageResultFragment erasePageResultFragment);
}

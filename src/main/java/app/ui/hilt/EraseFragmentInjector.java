/*
 * Declares the hook that injects dependencies into an EraseFragment.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.EraseFragment;

public interface EraseFragmentInjector {
    void inject(EraseFragment eraseFragment);
}

/*
 * Declares the hook that injects dependencies into a CropImageFragment.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.CropImageFragment;

public interface CropImageFragmentInjector {
    void inject(CropImageFragment cropImageFragment);
}

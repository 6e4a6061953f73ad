/*
 * Declares the hook that injects dependencies into a CropMoreFragment; BaseDataBindingFragment
 * calls it.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.CropMoreFragment;

public interface CropMoreFragmentInjector {
    void inject(CropMoreFragment cropMoreFragment);
}

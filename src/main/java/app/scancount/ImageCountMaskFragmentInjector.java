/*
 * Contract the Hilt base fragment casts its component to when injecting ImageCountMaskFragment.
 */
package app.scancount;

import com.zaltevio.recognize.ui.fragment.scancount.ImageCountMaskFragment;

public interface ImageCountMaskFragmentInjector {
   
    void injectImageCountMaskFragment(ImageCountMaskFragment imageCountMaskFragment);
}

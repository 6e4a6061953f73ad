/*
 * Interface the base fragment casts its Hilt component to for injecting ImageCountPreviewFragment
 * instances.
 */
package app.scancount;

import com.zaltevio.recognize.ui.fragment.scancount.ImageCountPreviewFragment;

public interface ImageCountPreviewFragmentInjector {
    
    void injectImageCountPreviewFragment(ImageCountPreviewFragment imageCountPreviewFragment);
}

/*
 * Component contract used by the Hilt base fragment to inject an ImageCountModelsFragment.
 */
package app.scancount;

import com.zaltevio.recognize.ui.fragment.scancount.ImageCountModelsFragment;

public interface ImageCountModelsFragmentInjector {
    
    void injectImageCountModelsFragment(ImageCountModelsFragment imageCountModelsFragment);
}

/*
 * Contract the Hilt base fragment casts its component to for ModelListFragment.
 */
package app.scancount;

import com.zaltevio.recognize.ui.fragment.scancount.ModelListFragment;

public interface ModelListFragmentInjector {
    
    void injectModelListFragment(ModelListFragment modelListFragment);
}

/*
 * Declares the hook through which a component injects a SearchSpecFragment.
 */
package app.hilt.fragment;

import com.zaltevio.recognize.ui.fragment.identification.SearchSpecFragment;

public interface SearchSpecFragmentInjector {
    public void injectSearchSpecFragment(SearchSpecFragment fragment);
}

/*
 * Declares the hook through which a component injects a SpecTabFragment.
 */
package app.hilt.fragment;

import com.zaltevio.recognize.ui.fragment.identification.SpecTabFragment;

public interface SpecTabFragmentInjector {
    public void injectSpecTabFragment(SpecTabFragment fragment);
}

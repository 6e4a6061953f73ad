/*
 * Declares the hook through which a component injects a SpecsFragment.
 */
package app.hilt.fragment;

import com.zaltevio.recognize.ui.fragment.identification.SpecsFragment;

public interface SpecsFragmentInjector {
    public void injectSpecsFragment(SpecsFragment fragment);
}

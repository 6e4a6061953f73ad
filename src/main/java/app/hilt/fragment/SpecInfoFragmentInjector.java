/*
 * Declares the hook through which a component injects a SpecInfoFragment.
 */
package app.hilt.fragment;

import com.zaltevio.recognize.ui.fragment.identification.SpecInfoFragment;

public interface SpecInfoFragmentInjector {
    public void injectSpecInfoFragment(SpecInfoFragment fragment);
}

/*
 * Declares the hook through which a component injects a MakeIdPhotoFragment.
 */
package app.hilt.fragment;

import com.zaltevio.recognize.ui.fragment.identification.MakeIdPhotoFragment;

public interface MakeIdPhotoFragmentInjector {
    public void injectMakeIdPhotoFragment(MakeIdPhotoFragment fragment);
}

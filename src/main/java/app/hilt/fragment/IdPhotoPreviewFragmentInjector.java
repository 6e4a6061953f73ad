/*
 * Declares the callback a component uses to inject an IdPhotoPreviewFragment.
 */
package app.hilt.fragment;

import com.zaltevio.recognize.ui.fragment.identification.IdPhotoPreviewFragment;

public interface IdPhotoPreviewFragmentInjector {
    public void injectIdPhotoPreviewFragment(IdPhotoPreviewFragment fragment);
}

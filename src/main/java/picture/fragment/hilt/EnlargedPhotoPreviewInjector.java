/*
 * Injection entry point that HiltEnlargedPhotoPreviewFragmentBase calls on its generated
 * component.
 */
package picture.fragment.hilt;

import com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoPreviewFragment;

public interface EnlargedPhotoPreviewInjector {

    void injectFragment(EnlargedPhotoPreviewFragment previewFragment);
}

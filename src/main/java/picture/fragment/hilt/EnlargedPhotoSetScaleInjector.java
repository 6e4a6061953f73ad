/*
 * Injection entry point that HiltEnlargedPhotoSetScaleFragmentBase calls on its generated
 * component.
 */
package picture.fragment.hilt;

import com.zaltevio.recognize.ui.fragment.picture.EnlargedPhotoSetScaleFragment;

public interface EnlargedPhotoSetScaleInjector {

    void injectFragment(EnlargedPhotoSetScaleFragment scaleFragment);
}

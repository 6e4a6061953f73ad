/*
 * Injection entry point that HiltPictureResultPreviewFragmentBase calls on its generated
 * component.
 */
package picture.fragment.hilt;

import com.zaltevio.recognize.ui.fragment.picture.PictureProcessingResultPreviewFragment;

public interface PictureResultPreviewInjector {

    void injectFragment(PictureProcessingResultPreviewFragment resultPreviewFragment);
}

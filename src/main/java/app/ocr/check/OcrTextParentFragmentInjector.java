/*
 * Injection entry point that HiltOcrFragmentBase calls on its generated component.
 */
package app.ocr.check;

import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextParentFragment;

public interface OcrTextParentFragmentInjector {

    void injectFragment(CheckOcrTextParentFragment parentFragment);
}

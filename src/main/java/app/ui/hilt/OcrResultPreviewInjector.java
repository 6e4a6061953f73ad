/*
 * Single-method contract that takes one OCRResultPreViewFragment to inject into.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment;

public interface OcrResultPreviewInjector {

    void inject(OCRResultPreViewFragment fragment);
}

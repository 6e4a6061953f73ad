/*
 * Single-method contract that takes one PdfOcrFragment to inject into.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.PdfOcrFragment;

public interface PdfOcrFragmentInjector {
    void inject(PdfOcrFragment pdfOcrFragment);
}

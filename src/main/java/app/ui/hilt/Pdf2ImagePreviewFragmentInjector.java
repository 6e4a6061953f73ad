/*
 * Single-method contract that accepts a Pdf2ImagePreviewFragment for member injection.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.Pdf2ImagePreviewFragment;

public interface Pdf2ImagePreviewFragmentInjector {
  void inject(Pdf2ImagePreviewFragment pdf2ImagePreviewFragment);
}

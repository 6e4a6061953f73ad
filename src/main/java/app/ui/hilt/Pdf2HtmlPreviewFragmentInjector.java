/*
 * Declares the one method that injects a Pdf2HtmlPreviewFragment's dependencies.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.Pdf2HtmlPreviewFragment;

public interface Pdf2HtmlPreviewFragmentInjector {
  void inject(Pdf2HtmlPreviewFragment pdf2HtmlPreviewFragment);
}

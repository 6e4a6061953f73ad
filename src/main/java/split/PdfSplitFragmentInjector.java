package split;

import com.zaltevio.recognize.ui.fragment.pdf.PdfSplitFragment;

/**
 * Fills the injected members of a given PdfSplitFragment instance (the fragment component implements it).
 */
public interface PdfSplitFragmentInjector {
  void injectPdfSplitFragment(PdfSplitFragment fragment);
}

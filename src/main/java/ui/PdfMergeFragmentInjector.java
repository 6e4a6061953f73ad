package ui;

import com.zaltevio.recognize.ui.fragment.pdf.PdfMergeFragment;

/**
 * Fills the injected members of a given PdfMergeFragment instance (the fragment component implements it).
 */
public interface PdfMergeFragmentInjector {
  void injectPdfMergeFragment(PdfMergeFragment fragment);
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCPDFPreviewFragment;

/**
 * Cast target for the component that injects a RCPDFPreviewFragment: PdfPreviewFragmentBase calls injectPdfPreviewFragment(...), which the
 * component implements as injectRCPDFPreviewFragment(...).
 */
public interface PdfPreviewComponent {
    void injectRCPDFPreviewFragment(RCPDFPreviewFragment fragment);

    default void injectPdfPreviewFragment(RCPDFPreviewFragment fragment) {
        injectRCPDFPreviewFragment(fragment);
    }
}

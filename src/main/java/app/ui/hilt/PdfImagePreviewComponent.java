package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCPdfImagePreViewFragment;

/**
 * Cast target for the component that injects a RCPdfImagePreViewFragment: PdfImagePreviewFragmentBase calls injectPdfImagePreviewFragment(...), which the
 * component implements as injectRCPdfImagePreViewFragment(...).
 */
public interface PdfImagePreviewComponent {
    void injectRCPdfImagePreViewFragment(RCPdfImagePreViewFragment fragment);

    default void injectPdfImagePreviewFragment(RCPdfImagePreViewFragment fragment) {
        injectRCPdfImagePreViewFragment(fragment);
    }
}

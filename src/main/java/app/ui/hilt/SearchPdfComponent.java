package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment;

/**
 * Cast target for the component that injects a RCSearchPDFFragment: SearchPdfFragmentBase calls injectSearchPdfFragment(...), which the
 * component implements as injectRCSearchPDFFragment(...).
 */
public interface SearchPdfComponent {
    void injectRCSearchPDFFragment(RCSearchPDFFragment fragment);

    default void injectSearchPdfFragment(RCSearchPDFFragment fragment) {
        injectRCSearchPDFFragment(fragment);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.OfdPreviewFragment;

/**
 * Cast target for the component that injects a OfdPreviewFragment: OfdPreviewFragmentBase calls accept(...), which the
 * component implements as injectOfdPreviewFragment(...).
 */
public interface OfdPreviewVisitor {
    void injectOfdPreviewFragment(OfdPreviewFragment fragment);

    default void accept(OfdPreviewFragment fragment) {
        injectOfdPreviewFragment(fragment);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.UploadDocumentFragment;

/**
 * Cast target for the component that injects a UploadDocumentFragment: Hilt_UploadDocumentFragment calls accept(...), which the
 * component implements as injectUploadDocumentFragment(...).
 */
public interface Hilt_UploadDocumentFragment_GeneratedInjector {
    void injectUploadDocumentFragment(UploadDocumentFragment fragment);

    default void accept(UploadDocumentFragment fragment) {
        injectUploadDocumentFragment(fragment);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCOcrWordsFragment;

/**
 * Cast target for the component that injects a RCOcrWordsFragment: OcrWordsHiltFragment calls accept(...), which the
 * component implements as injectRCOcrWordsFragment(...).
 */
public interface OcrWordsVisitor {
    void injectRCOcrWordsFragment(RCOcrWordsFragment fragment);

    default void accept(RCOcrWordsFragment fragment) {
        injectRCOcrWordsFragment(fragment);
    }
}

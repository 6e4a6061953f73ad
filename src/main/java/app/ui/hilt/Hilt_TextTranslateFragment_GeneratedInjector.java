package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TextTranslateFragment;

/**
 * Cast target for the component that injects a TextTranslateFragment: Hilt_TextTranslateFragment calls accept(...), which the
 * component implements as injectTextTranslateFragment(...).
 */
public interface Hilt_TextTranslateFragment_GeneratedInjector {
    void injectTextTranslateFragment(TextTranslateFragment fragment);

    default void accept(TextTranslateFragment fragment) {
        injectTextTranslateFragment(fragment);
    }
}

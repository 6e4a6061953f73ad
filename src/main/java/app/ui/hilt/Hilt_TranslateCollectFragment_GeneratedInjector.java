package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TranslateCollectFragment;

/**
 * Cast target for the component that injects a TranslateCollectFragment: Hilt_TranslateCollectFragment calls accept(...), which the
 * component implements as injectTranslateCollectFragment(...).
 */
public interface Hilt_TranslateCollectFragment_GeneratedInjector {
    void injectTranslateCollectFragment(TranslateCollectFragment fragment);

    default void accept(TranslateCollectFragment fragment) {
        injectTranslateCollectFragment(fragment);
    }
}

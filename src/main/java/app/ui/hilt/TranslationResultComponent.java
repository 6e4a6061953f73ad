package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment;

/**
 * Cast target for the component that injects a RCTranslationResultFragment: TranslationResultFragmentBase calls injectTranslationResultFragment(...), which the
 * component implements as injectRCTranslationResultFragment(...).
 */
public interface TranslationResultComponent {
    void injectRCTranslationResultFragment(RCTranslationResultFragment fragment);

    default void injectTranslationResultFragment(RCTranslationResultFragment fragment) {
        injectRCTranslationResultFragment(fragment);
    }
}

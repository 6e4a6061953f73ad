/*
 * Callback interface taking an RCTranslationResultFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment;

public interface RCTranslationResultVisitor {
    void accept(RCTranslationResultFragment fragment);
}

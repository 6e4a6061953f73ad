/*
 * Callback interface taking a TextTranslateFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TextTranslateFragment;

public interface TextTranslateVisitor {
    void accept(TextTranslateFragment fragment);
}

/*
 * Callback interface taking a TranslateCollectFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TranslateCollectFragment;

public interface TranslateCollectVisitor {
    void accept(TranslateCollectFragment fragment);
}

/*
 * Callback interface taking an RCSearchPDFFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment;

public interface RCSearchPDFFragmentVisitor {
    void accept(RCSearchPDFFragment fragment);
}

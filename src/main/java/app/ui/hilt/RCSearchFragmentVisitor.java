/*
 * Callback interface taking an RCSearchFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCSearchFragment;

public interface RCSearchFragmentVisitor {
    void accept(RCSearchFragment fragment);
}

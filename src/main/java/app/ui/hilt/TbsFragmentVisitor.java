/*
 * Callback interface taking a TbsFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TbsFragment;

public interface TbsFragmentVisitor {
    void accept(TbsFragment fragment);
}

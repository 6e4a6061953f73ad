/*
 * Callback interface taking an RCSettingFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCSettingFragment;

public interface RCSettingVisitor {
    void accept(RCSettingFragment fragment);
}

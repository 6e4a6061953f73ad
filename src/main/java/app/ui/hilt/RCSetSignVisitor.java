/*
 * Callback interface taking an RCSetSignFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCSetSignFragment;

public interface RCSetSignVisitor {
    void accept(RCSetSignFragment fragment);
}

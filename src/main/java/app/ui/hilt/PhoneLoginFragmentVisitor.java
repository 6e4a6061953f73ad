/*
 * Callback interface taking an RCPhoneLoginFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCPhoneLoginFragment;

public interface PhoneLoginFragmentVisitor {
    void accept(RCPhoneLoginFragment fragment);
}

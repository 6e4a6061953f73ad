package app.ui.hilt

import android.text.Editable
import android.text.TextWatcher
import com.zaltevio.recognize.ui.fragment.RCPhoneLoginFragment

/**
 * After every edit, refreshes the login button's enabled state and then its colour through the
 * fragment's static helpers. The before and during callbacks do nothing, so only the settled text
 * is checked; the body is the same as PhoneLoginInputWatcher's.
 */
class PhoneLoginTextWatcher(
    private val fragment: RCPhoneLoginFragment
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        RCPhoneLoginFragment.updateLoginButtonEnabled(fragment)
        RCPhoneLoginFragment.updateLoginButtonColor(fragment)
    }
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        
    }
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        
    }
}

package app.ui.hilt

import android.text.Editable
import android.text.TextWatcher
import com.zaltevio.recognize.ui.fragment.RCPhoneLoginFragment

/**
 * After every edit of the watched field, reruns the fragment's login-button enabled check; unlike
 * the other two login watchers it leaves the button colour alone. The other two callbacks are
 * empty, so only the settled text counts.
 */
class PhoneLoginCodeWatcher(
    private val fragment: RCPhoneLoginFragment
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        RCPhoneLoginFragment.updateLoginButtonEnabled(fragment)
    }
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        
    }
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        
    }
}

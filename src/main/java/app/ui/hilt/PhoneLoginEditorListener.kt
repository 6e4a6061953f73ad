package app.ui.hilt

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zaltevio.recognize.ui.fragment.RCPhoneLoginFragment

/**
 * Enter (or the keyboard's next/done action) in the phone number field moves on to the SMS code
 * field.
 */
class PhoneLoginEditorListener(private val fragment: RCPhoneLoginFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (enter || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding.passwordInput.requestFocus()
            return true
        }
        return false
    }
}

/*
 * Small non-focusable tip popup that is as wide as its content and closes on an outside touch.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.binding.base.VariantBaseBinding
import app.dialog.BindingPopupWindow

class PrivacyTipPopup(context: AppCompatActivity) : BindingPopupWindow<VariantBaseBinding>(
    LayoutInflater.from(context).inflate(R.layout.pop_privacty_check_tip, null), false
) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Without focus, input keeps going to the screen behind the tip.
        isFocusable = false
        isOutsideTouchable = true
    }
}

/*
 * Tip popup that shows one fixed resource string as its title, sized to fit its content.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BindingPopupWindow
import app.ui.binding.TitleTextBinding

class CorrectedTipPopup(private var activity10: AppCompatActivity) : BindingPopupWindow<TitleTextBinding>(
    LayoutInflater.from(activity10).inflate(R.layout.pop_corrected, null), true
) {

    init {
        // The width is set to wrap content so the popup is only as wide as its text.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.titleText.text = activity10.getString(2131821304)
    }
}

/*
 * Popup inflated from pop_next_page with the base popup's true flag; its width wraps its content,
 * and it adds no behaviour of its own.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.binding.base.ViewBaseBinding
import app.dialog.BindingPopupWindow
import com.zaltevio.recognize.R

class NextPagePopup(activity:AppCompatActivity) : BindingPopupWindow<ViewBaseBinding>(
    LayoutInflater.from(activity).inflate(R.layout.pop_next_page, null), true
) {

    init {
        width = WindowManager.LayoutParams.WRAP_CONTENT
    }
}

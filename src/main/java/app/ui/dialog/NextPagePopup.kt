package app.ui.dialog

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.binding.base.ViewBaseBinding
import app.dialog.BindingPopupWindow
import com.zaltevio.recognize.R

class NextPagePopup(activity:AppCompatActivity) : BindingPopupWindow<ViewBaseBinding>(
    LayoutInflater.from(activity).inflate(R.layout.next_page_popup, null), true
) {

    init {
        // Sized to its content rather than the screen width.
        width = WindowManager.LayoutParams.WRAP_CONTENT
    }
}

/*
 * Full-width popup for checking OCR text that takes focus, accepts outside touches, and routes
 * title clicks to a ClickDispatcher built on the popup.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BindingPopupWindow
import app.ui.binding.TitleOnlyBinding
import com.zaltevio.recognize.R

/**
 * OCR文本检查弹窗
 *
 */
class OcrTextPopup(var activity7: AppCompatActivity) :
    BindingPopupWindow<TitleOnlyBinding>(LayoutInflater.from(activity7).inflate(R.layout.pop_check_ocr_text, null), false) {

    companion object {
        const val defaultIndex = 0
    }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable lets the popup receive key events such as back while it is shown.
        isFocusable = true
        isOutsideTouchable = true
        binding.titleText.setOnClickListener(ClickDispatcher(this@OcrTextPopup))
    }
}

/*
 * Shows how many items were corrected by formatting correctedCount into the corrected_num string
 * as the popup's title text.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BindingPopupWindow
import app.ui.binding.TitleTextBinding
import com.zaltevio.recognize.R

/**
 * 已纠正数量提示弹窗
 *
 */
class CorrectedPopup(var activity8: AppCompatActivity, correctedCount: Int) :
    BindingPopupWindow<TitleTextBinding>(LayoutInflater.from(activity8).inflate(R.layout.pop_corrected, null), true) {

    init {
        // WRAP_CONTENT keeps the popup only as wide as its content.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.titleText.text = activity8.getString(R.string.corrected_num, correctedCount)
    }
}

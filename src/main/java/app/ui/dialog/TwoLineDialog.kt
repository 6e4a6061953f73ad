/*
 * Shows the title in secondText and the subtitle in firstText of two_line_text, at a 0.7 width
 * ratio, and answers false to shouldCancel.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import app.dialog.BaseBindingDialog
import app.ui.binding.TwoTextBinding2
import com.zaltevio.recognize.R

// 显示两行文字的弹窗
class TwoLineDialog(val title:String, val subtitle:String) : BaseBindingDialog<TwoTextBinding2>(R.layout.two_line_text) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondText.text = title
        binding.firstText.text = subtitle
    }

    override fun shouldCancel(): Boolean = false

    override fun getWidthRatio(): Float = 0.7f
}

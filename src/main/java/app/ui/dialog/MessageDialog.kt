/*
 * Shows the constructor's title in the progress_text layout as a full-width, full-height dialog
 * with no dimming behind it. It answers false to shouldCancel, and the text is set once the view
 * has been created.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.dialog.BaseBindingDialog
import app.ui.binding.ProgressTextBindingBase
import com.zaltevio.recognize.R

class MessageDialog(val title:String) : BaseBindingDialog<ProgressTextBindingBase>(R.layout.progress_text) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textView.text = title
    }

    override fun shouldCancel(): Boolean = false

    override fun getWidthRatio(): Float = 1F

    override fun getDimAmount(): Float = 0F

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
}

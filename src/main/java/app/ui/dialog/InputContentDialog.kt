/*
 * Asks for a line of text under a title, prefilled with text and capped at maxLength characters,
 * 24 by default. The cancel button is bound to ClearInputAction and the confirm button to
 * SubmitInputAction, which alone receives callback.
 */
package app.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import adapter.bindClick
import app.dialog.BaseDialog
import app.ui.binding.EditDialogBindingBase
import app.util2.CoreUtil
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.dialog.ClearInputAction
import com.zaltevio.recognize.ui.dialog.SubmitInputAction

/**
 * 输入内容对话框
 * @param context 上下文
 */
class InputContentDialog(
    context: Context,
    title: String,
    text: String = "",
    maxLength: Int = 24,
    callback: (String) -> Unit
) :
    BaseDialog<EditDialogBindingBase>(context, LayoutInflater.from(context).inflate(R.layout.dialog_input_content, null), false) {

    /**
     * 显示中间对齐
     */
    override fun showCenter() {
        super.showCenter()
        // Runs 120 ms after super.showCenter returns, through the field's message queue.
        mDataBinding.etContent.postDelayed({ CoreUtil.showSoftInput(mDataBinding.etContent) }, 120)
    }

    init {
        with(mDataBinding.etContent) {
            addTextChangedListener(TextLengthWatcher(this@InputContentDialog, maxLength))
        }
        mDataBinding.tvTitle.text = title
        mDataBinding.etContent.setText(text)
        if (text.isNotEmpty()) {
            // Puts the caret after the prefilled text; an empty text needs no move.
            mDataBinding.etContent.setSelection(text.length)
        }
        // Set after setText, so it limits later edits but does not trim a longer prefilled text.
        mDataBinding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mDataBinding.btnCancel.run {
            bindClick(ClearInputAction(this@InputContentDialog))
        }
        mDataBinding.btnSure.run {
            bindClick(SubmitInputAction(this@InputContentDialog, callback))
        }
    }
}

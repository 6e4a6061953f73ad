package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ext.setOnSingleClick
import app.ui.binding.StatBarBinding
import com.zaltevio.recognize.R

/**
 * Centred prompt with a title: a message with a left (cancel) and a right (confirm) button. Either
 * button closes the dialog; the right one then runs onRightClick.
 */
class CommonTitleTipDialog(
    context: Context,
    title: String,
    content: String,
    leftText: String,
    rightText: String
) : BaseDialog<StatBarBinding>(
    context, LayoutInflater.from(context).inflate(R.layout.dialog_common_title_tip, null), false
) {
    var onRightClick: (() -> Unit)? = null

    init {
        // StatBarBinding: titleText the title, valueText the message, unitText and captionText the buttons.
        mDataBinding.titleText.text = title
        mDataBinding.valueText.text = content
        mDataBinding.unitText.text = leftText
        mDataBinding.captionText.text = rightText
        mDataBinding.unitText.setOnSingleClick { dismiss() }
        mDataBinding.captionText.setOnSingleClick {
            dismiss()
            onRightClick?.invoke()
        }
    }
}

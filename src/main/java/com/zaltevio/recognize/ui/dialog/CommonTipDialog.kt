package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ext.setOnSingleClick
import app.ui.binding.SimpleTextBinding
import com.zaltevio.recognize.R

/**
 * Centred two-button prompt: a message with a cancel and a confirm button. Either button closes
 * the dialog and then runs its callback. Built with the activity only, it asks whether unsaved
 * edits should be saved.
 */
class CommonTipDialog(
    context: Context,
    content: String = "编辑的内容未保存，是否要保存？",
    cancelText: String = "直接退出",
    confirmText: String = "保存"
) : BaseDialog<SimpleTextBinding>(
    context, LayoutInflater.from(context).inflate(R.layout.dialog_common_tip, null), false
) {
    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    /** The confirm action, under the name some callers set it by. */
    var click: (() -> Unit)?
        get() = onConfirm
        set(value) {
            onConfirm = value
        }

    init {
        // SimpleTextBinding: subtitle is the message, title the cancel and value the confirm button.
        mDataBinding.subtitle.text = content
        mDataBinding.title.text = cancelText
        mDataBinding.value.text = confirmText
        mDataBinding.title.setOnSingleClick {
            dismiss()
            onCancel?.invoke()
        }
        mDataBinding.value.setOnSingleClick {
            dismiss()
            onConfirm?.invoke()
        }
    }
}

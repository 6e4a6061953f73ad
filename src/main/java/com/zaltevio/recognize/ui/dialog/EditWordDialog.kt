/*
 * Slide-up, full-height editor for one text string that is read from the "content" argument and
 * shown in inputField. Confirm passes the edited text to listener only if it differs from the
 * original. Cancel and back both run isBackPressEnabled, which asks before dropping changes.
 */
package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import app.common3.EventTracker
import app.dialog.BaseSlideDialog
import app.ext.setOnSingleClick
import app.ui.binding.EditButtonsBinding
import app.ui.dialog.ConfirmPopup
import app.util2.CoreUtil
import com.zaltevio.recognize.R

/**
 * 输入本文的Dialog
 */
class EditWordDialog : BaseSlideDialog<EditButtonsBinding>(R.layout.edit_buttons) {

    /**
     * Original text that isContentChanged compares against. A null here with an empty field counts
     * as changed.
     */
    var content: String? = null

    override fun getDimAmount() = 0.7f

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    /**
     * Outside taps do not close the editor, so edits cannot be dropped without the prompt below.
     */
    override fun cancelOnTouchOutside(): Boolean = false

    override fun initView() {
        // 软键盘弹出时调整窗口大小
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        dataBinding.inputField.setText(content)

        dataBinding.btnCancel.setOnSingleClick {
            // Uses the same path as back; the return value is ignored.
            isBackPressEnabled()
        }

        dataBinding.btnSure.setOnSingleClick {
            EventTracker.trackView("图片转word结果页", name = "完成", position = "编辑页面")
            CoreUtil.hideSoftInput(dataBinding.inputField)
            // Unchanged text closes the editor without calling listener.
            if (isContentChanged()) {
                listener?.onConfirm(dataBinding.inputField.text.toString())
            }
            dismissWithAnimation(true)
        }
    }

    fun isContentChanged(): Boolean {
        // TextUtils.equals handles null, but null and "" are not equal, so an empty field against
        // null content returns true.
        return !TextUtils.equals(content, dataBinding.inputField.text.toString())
    }

    interface OnContentConfirmListener {
        fun onConfirm(content: String)
    }

    /**
     * Returns false on every path, after it has either shown the prompt or started dismissing the
     * editor.
     */
    override fun isBackPressEnabled(): Boolean {
        EventTracker.trackView("图片转word结果页", name = "取消", position = "编辑页面")
        CoreUtil.hideSoftInput(dataBinding.inputField)
        if (isContentChanged()) {
            activity?.let { iActivity ->
                ConfirmPopup(
                    iActivity,
                    R.string.edit_word_title,
                    R.string.edit_word_title3,
                    R.string.sure
                ).apply {
                    // Closes only the popup, so the editor stays open with the edits kept.
                    onConfirm = {
                        dismiss()
                    }
                    // Closes the popup and the editor, so the edits never reach listener.
                    onCancel = {
                        dismiss()
                        dismissWithAnimation(true)
                    }
                    show()
                }
            }
        } else {
            dismissWithAnimation(true)
        }
        return false
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    var listener: OnContentConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces any value set earlier, with null if the argument is missing.
        content = arguments?.getString("content")
    }
}

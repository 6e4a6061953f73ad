package com.zaltevio.recognize.ui.dialog

import app.ui.dialog.InputContentDialog

/**
 * Confirm button of InputContentDialog: hands the entered text to the callback, then closes it.
 */
class InputContentSureListener(
    private val dialog: InputContentDialog,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(dialog.mDataBinding.etContent.text.toString())
        dialog.dismiss()
    }
}

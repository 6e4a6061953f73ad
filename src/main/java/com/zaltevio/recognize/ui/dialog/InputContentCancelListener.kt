package com.zaltevio.recognize.ui.dialog

import app.ui.dialog.InputContentDialog

/**
 * Cancel button of InputContentDialog: closes it without reporting anything.
 */
class InputContentCancelListener(private val dialog: InputContentDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

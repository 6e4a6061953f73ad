/*
 * Closes an InputContentDialog, hiding the keyboard from its content field before dismissing it.
 */
package com.zaltevio.recognize.ui.dialog

import app.ui.dialog.InputContentDialog
import util.StringUtils

internal class ClearInputAction(private val dialog: InputContentDialog) : () -> Unit {
    override fun invoke() {
        StringUtils.hideKeyboard(dialog.binding.etContent)
        dialog.dismiss()
    }
}

/*
 * Submits the content of an InputContentDialog: non-empty text goes to block, then the field is
 * cleared, the keyboard hidden and the dialog dismissed.
 */
package com.zaltevio.recognize.ui.dialog

import android.text.TextUtils
import app.ui.dialog.InputContentDialog
import util.StringUtils
import pdf.util.PdfUtils

internal class SubmitInputAction(
    private val dialog: InputContentDialog, private val block: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val input = dialog.binding.etContent.text.toString()
        // Only a truly empty field is rejected with a toast; whitespace-only text still goes to
        // block.
        if (TextUtils.isEmpty(input)) {
            PdfUtils.showToast("请输入内容")
        } else {
            block(input)
            // The field is cleared after block runs, so block still gets the text.
            dialog.binding.etContent.setText("")
            StringUtils.hideKeyboard(dialog.binding.etContent)
            dialog.dismiss()
        }
    }
}

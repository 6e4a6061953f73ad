/*
 * Tells the user something is not supported; tapping its only text view runs onOk and closes the
 * dialog.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ext.setOnSingleClick
import app.ui.binding.TextViewBinding
import com.zaltevio.recognize.R

class NoSupportArDialog(context: Context, onOk: () -> Unit) :
    BaseDialog<TextViewBinding>(
        context,
        LayoutInflater.from(context).inflate(R.layout.dialog_no_support_ar, null),
        false
    ) {

    init {
        mDataBinding.run {
            textView.setOnSingleClick {
                // onOk runs before dismiss, while the dialog is still showing.
                onOk()
                dismiss()
            }
        }
    }
}

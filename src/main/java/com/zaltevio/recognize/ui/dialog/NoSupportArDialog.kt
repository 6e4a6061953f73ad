package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ext.setOnSingleClick
import app.ui.binding.TextViewBinding

class NoSupportArDialog(context: Context, onOk: () -> Unit) :
    BaseDialog<TextViewBinding>(
        context,
        LayoutInflater.from(context).inflate(2131493004, null),
        false
    ) {

    init {
        mDataBinding.run {
            textView.setOnSingleClick {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                onOk()
                dismiss()
            }
        }
    }
}

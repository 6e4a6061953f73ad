/*
 * Shows a tip dialog that closes only when its text view is tapped.
 */
package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.view.View
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import app.ui.binding.TextBinding2
import com.zaltevio.recognize.R

class DragTipDialog : BaseBindingDialog<TextBinding2>(R.layout.dialog_drag_tip){


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text view doubles as the close control.
        dataBinding.textView.setOnSingleClick {
            dismissDialog(true)
        }
    }
}

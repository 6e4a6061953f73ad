/*
 * Two-choice prompt sized to its content. textView2 logs a give-up event and closes. textView1
 * closes and then runs onCorrectionClick.
 */
package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.common3.EventTracker
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import app.ui.binding.CardBindingBase
import com.zaltevio.recognize.R

class ErrorCorrectionFreeDialog : BaseBindingDialog<CardBindingBase>(R.layout.card_binding_base) {
    override fun getDialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.textView2.setOnSingleClick {
            EventTracker.trackView("识别结果页", name = "放弃", position = "纠错")
            dismissDialog(false)
        }
        dataBinding.textView1.setOnSingleClick {
            // The dismiss happens before the callback runs, so the callback starts with this
            // dialog already closing.
            dismissDialog(false)
            onCorrectionClick?.invoke()
        }
    }

    /**
     * Stays null unless set, and then textView1 only closes the dialog.
     */
    var onCorrectionClick: (() -> Unit)? = null
}

/*
 * Shows a large error-correction example image in iconEnd. Tapping iconStart logs a close event
 * and dismisses the dialog.
 */
package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.view.View
import app.common3.EventTracker
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import app.ui.binding.IconPairBinding
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R

class ErrorCorrectionExampleDialog : BaseBindingDialog<IconPairBinding>(R.layout.dialog_error_correction_example) {
    override fun shouldCancel(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(view) ties the load to the lifecycle that owns this view, so the load stops
        // along with it.
        Glide.with(view).load(R.mipmap.error_correction_example_big).into(dataBinding.iconEnd)
        dataBinding.iconStart.setOnSingleClick {
            EventTracker.trackView("识别结果页", name = "关闭", position = "纠错")
            dismissDialog(false)
        }
    }
}

/*
 * Full-width popup built from the error-correction tip layout with the given activity. Tapping
 * tvExample calls exampleClickListener. Clicks on titleText go to a ClickDispatcher made with this
 * popup.
 */
package com.zaltevio.recognize.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.BindingPopupWindow
import app.ext.setOnSingleClick
import app.ui.binding.TextPairBinding
import androidx.appcompat.app.AppCompatActivity
import com.zaltevio.recognize.R

class ErrorCorrectionTipPop(var context: AppCompatActivity) : BindingPopupWindow<TextPairBinding>(
    LayoutInflater.from(context).inflate(R.layout.pop_error_correction, null),
    false
) {

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable lets the popup take key input, and outside touches are sent to it as well.
        isFocusable = true
        isOutsideTouchable = true
        mDataBinding.titleText.setOnClickListener(ClickDispatcher(this@ErrorCorrectionTipPop))
        mDataBinding.tvExample.setOnSingleClick {
            exampleClickListener?.invoke()
        }
    }


    companion object {
        const val DEFAULT_GRAVITY = 0
    }

    /**
     * Null by default, so tapping tvExample does nothing until this is set.
     */
    var exampleClickListener: (() -> Unit)? = null

    var dismissBlock: () -> Unit = {}
}

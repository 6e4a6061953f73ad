/*
 * Shows the dialog_confirm2 layout as a dialog and routes clicks on its labelText to a
 * ClickDispatcher constructed with the dialog itself.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.content.Context
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ui.binding.LabelBinding
import com.zaltevio.recognize.R

/**
 * 确认对话框
 *
 */
class CheckTextAnimDialog(context: Context) :
    BaseDialog<LabelBinding>(context, LayoutInflater.from(context).inflate(R.layout.dialog_confirm2, null), false) {

    init {
        mDataBinding.labelText.setOnClickListener(ClickDispatcher(this@CheckTextAnimDialog))
    }
}

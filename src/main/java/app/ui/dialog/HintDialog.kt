/*
 * Shows the dialog_hint layout as a dialog and hands clicks on its titleView to a ClickDispatcher
 * constructed with the dialog itself.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.content.Context
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ui.binding.BaseTextBinding
import com.zaltevio.recognize.R

/**
 * 提示对话框
 *
 */
class HintDialog(context: Context) :
    BaseDialog<BaseTextBinding>(context, LayoutInflater.from(context).inflate(R.layout.dialog_hint, null), false) {

    init {
        mDataBinding.titleView.setOnClickListener(ClickDispatcher(this@HintDialog))
    }
}

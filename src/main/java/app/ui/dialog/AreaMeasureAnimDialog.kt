/*
 * Dialog built on the title_base3 layout that wires its title view to a caller-supplied action;
 * onConfirmClick closes it before running an optional block.
 */
package app.ui.dialog

import app.ui.click2.ViewClickDispatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.ui.binding.TitleBaseBinding
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltevio.recognize.R

class AreaMeasureAnimDialog(activity: AppCompatActivity, onClick:()->Unit) : BaseDialog<TitleBaseBinding>(activity, LayoutInflater.from(activity).inflate(
    R.layout.title_base3, null), false) {
    /** The dialog closes before block runs; block may be null. */
    fun onConfirmClick(block: (() -> Unit)?, v: View) {
        dismissDialog()
        block?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        // The title view's clicks go through ViewClickDispatcher, which is handed this dialog and
        // the constructor's onClick; onClick is not kept anywhere else.
        mDataBinding.titleView.setOnClickListener(ViewClickDispatcher(this, onClick))
    }
}

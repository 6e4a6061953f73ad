package app.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.ui.binding.TitleBaseBinding
import app.ui.click2.ViewClickDispatcher
import com.zaltevio.recognize.R

class ConfirmDialog3(activity: AppCompatActivity, onClick:()->Unit) : BaseDialog<TitleBaseBinding>(activity, LayoutInflater.from(activity).inflate(
    R.layout.title_base3, null), false) {
    init {
        // The whole title view is the tap target. `onClick` is routed through the dispatcher along
        // with this dialog.
        mDataBinding.titleView.setOnClickListener(ViewClickDispatcher(this, onClick))
    }
}

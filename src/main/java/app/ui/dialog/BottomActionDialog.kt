package app.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.settings.SettingsStore
import app.ui.binding.RoundRectBinding
import app.ui.click2.ViewClickDispatcher

class BottomActionDialog constructor(activity:AppCompatActivity)  : BaseDialog<RoundRectBinding>(
    activity, LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null),false) {
    init {
        binding.firstRect.setOnClickListener(ViewClickDispatcher(activity,this))
        // Both confirm buttons share SuggestionClickListener; 0 and 1 tell them apart.
        binding.secondRect.setOnClickListener(SuggestionClickListener(this,0))
        binding.thirdRect.setOnClickListener(SuggestionClickListener(this,1))
    }
    override fun showCenter() {
        // Only shown the first time
        if (SettingsStore.isAutoUpdate) return
        // isAutoUpdate serves as the shown-once flag; it is set before showing, so later calls
        // return early.
        SettingsStore.isAutoUpdate = true
        super.showCenter()
    }
}

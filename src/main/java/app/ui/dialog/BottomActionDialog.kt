/*
 * Builds a dialog whose three rects route taps elsewhere: the first goes to ViewClickDispatcher
 * with the activity and this dialog, and the other two go to SuggestionClickListener with indices
 * 0 and 1. openMarket tries to open the app's own market page, shows a toast if that fails, and
 * then always closes and records the click. showCenter shows the dialog only while
 * SettingsStore.isAutoUpdate is false.
 */
package app.ui.dialog

import app.ui.click2.ViewClickDispatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.settings.SettingsStore
import app.ui.binding.RoundRectBinding
import android.content.Intent
import android.net.Uri
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import pdf.util.PdfUtils

class BottomActionDialog constructor(activity:AppCompatActivity)  : BaseDialog<RoundRectBinding>(
    activity, LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null),false) {
    init {
        binding.firstRect.setOnClickListener(ViewClickDispatcher(activity,this))
        binding.secondRect.setOnClickListener(SuggestionClickListener(this,0))
        binding.thirdRect.setOnClickListener(SuggestionClickListener(this,1))
    }
    /** Opens this app's page in the app market. */
    fun openMarket(activity: AppCompatActivity, v: View) {
        try {
            val uri = Uri.parse("market://details?id=" + activity.packageName)
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            PdfUtils.showToast("没有安装应用市场")
        }
        // Runs after both the success path and the toast path, so the dialog closes either way
        // before the click is tracked.
        dismissDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun showCenter() {
        // Only shown the first time
        if (SettingsStore.isAutoUpdate) return
        // The flag is set before super.showCenter, so every later showCenter call, on this or any
        // other instance, returns early while the store keeps the flag true.
        SettingsStore.isAutoUpdate = true
        super.showCenter()
    }
}

package app.ui.dialog

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.text.TextUtils
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.common3.ShareHelper
import app.common3.UiLabels
import app.settings.SettingsStore
import app.util.FontUtils
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.ui.binding.HeaderBinding3
import com.zaltevio.recognize.R

/**
 * 操作对话框
 */
class ActionDialog : BaseDialog<HeaderBinding3> {

    /**
     * This form inflates dialog_action2. The activity form inflates dialog_action and uses a
     * different binding.
     */
    constructor(context: Context) :
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_action2, null), true) {
        // Clicks go to this dialog here. In the activity form they go to the activity instead.
        mDataBinding.rootLayout.setOnClickListener {
            // The hint setting is stored as false before the dialog closes.
            SettingsStore.cameraHint = false
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * @param activity 当前活动类
     */
    constructor(activity: AppCompatActivity, data: String) :
        super(activity, LayoutInflater.from(activity).inflate(R.layout.dialog_action, null), true) {
        (mDataBinding as HeaderBinding3).rootLayout.setOnClickListener {
            // The resolved label is stored in UiLabels.labelFive before navigation, so the
            // opened screen can read it.
            UiLabels.labelFive = EventTracker.resolveLabel("PDF设置", "设置密码")
            OcrTextConstants.primaryText = ""
            OcrTextConstants.secondaryText = ""
            if (!TextUtils.isEmpty(OcrTextConstants.primaryText)) {
                EventTracker.trackCashier("页面收银台", OcrTextConstants.primaryText, OcrTextConstants.tertiaryText)
            }
            // The flags request the dialog variant with the upgrade view off.
            FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        (mDataBinding as HeaderBinding3).titleText.setOnClickListener {
            ShareHelper.shareFile(activity, data)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}

/*
 * Builds an action dialog from one of two layouts and attaches click handlers to its bound views.
 * The context-only constructor inflates dialog_action2. The activity constructor inflates
 * dialog_action, gives the root a ClickDispatcher built on the activity, and passes data only to
 * the title's ViewClickDispatcher.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import app.ui.click2.ViewClickDispatcher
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

    constructor(context: Context) :
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_action2, null), true) {
        // Here the dispatcher receives the dialog itself, whereas the activity constructor hands
        // it the activity.
        mDataBinding.rootLayout.setOnClickListener(ClickDispatcher(this))
    }

    /**
     * @param activity 当前活动类
     */
    constructor(activity: AppCompatActivity, data: String) :
        super(activity, LayoutInflater.from(activity).inflate(R.layout.dialog_action, null), true) {
        (mDataBinding as HeaderBinding3).rootLayout.setOnClickListener(ClickDispatcher(activity))
        (mDataBinding as HeaderBinding3).titleText.setOnClickListener(ViewClickDispatcher(activity, data))
    }
}

package app.ui.dialog

import ui2.ClickDispatcher
import app.ui.click2.ViewClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.dialog.BaseDialog
import app.ext.setVisibleOrGone
import app.ui.binding.CardListBinding2
import org.pytorch.R
import permission.PermissionUtils2

@SuppressLint("SetTextI18n")
class PermissionPopup(
    context: Context,
    private val permissions: Array<String>,
    private val showAll: Boolean,
    private val onConfirm: () -> Unit,
    val onCancel: (() -> Unit)? = null,
) : BaseDialog<CardListBinding2>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_permission_open, null), false
) {

    /** When set, the footer opens the app's system settings page instead of running onConfirm. */
    var goToSettings = false

    /** Runs before the settings screen is launched. */
    var onGoSettings: (() -> Unit)? = null

    /**
     * Either opens the app's system settings page or runs the confirm action. Dismissal happens before either branch,
     * so the popup is gone whether settings open or onConfirm runs.
     */
    fun onFooterClick(context: Context, v: View) {
        dismissDialog()
        if (goToSettings) {
            onGoSettings?.invoke()
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // package:<this app's package> makes the details screen show this app.
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        } else {
            onConfirm.invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        // The title and the footer use different click dispatchers.
        binding.titleText.setOnClickListener(ClickDispatcher(this@PermissionPopup))
        binding.footerText.setOnClickListener(ViewClickDispatcher(this, context))

        // The app name and the subtitle text are joined directly, with no separator.
        binding.subtitleText.text = context.getString(R.string.app_name) + context.getString(R.string.permission_apply_subtitle1)
        // An empty array becomes null, so no section's visibility is touched and the layout
        // defaults remain.
        val permissions2 = permissions.takeIf { it.isNotEmpty() }
        // Each known permission controls only its own section, which is shown while that
        // permission is not granted. Any other permission string is ignored, and a duplicate entry
        // just sets the same visibility again.
        permissions2?.forEach { permission ->
            val isDeny = !PermissionUtils2.isPermissionGranted(context, permission)
            when (permission) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    binding.contentLayout.setVisibleOrGone(isDeny)
                }

                Manifest.permission.CAMERA -> {
                    binding.footerLayout.setVisibleOrGone(isDeny)
                }

                Manifest.permission.RECORD_AUDIO -> {
                    binding.headerLayout.setVisibleOrGone(isDeny)
                }
            }
        }
    }

}

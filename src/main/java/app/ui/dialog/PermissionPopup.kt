package app.ui.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import app.ui.click2.ViewClickDispatcher
import app.dialog.BaseDialog
import app.ext.setVisibleOrGone
import app.ui.binding.CardListBinding2
import org.pytorch.R
import permission.PermissionUtils2
import ui2.ClickDispatcher

@SuppressLint("SetTextI18n")
class PermissionPopup(
    context: Context,
    private val permissions: Array<String>,
    private val showAll: Boolean,
    private val onConfirm: () -> Unit,
    private val onCancel: (() -> Unit)? = null,
) : BaseDialog<CardListBinding2>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_permission_open, null), false
) {

    init {
        // The title and the footer use different click dispatchers.
        binding.titleText.setOnClickListener(ClickDispatcher(this))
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

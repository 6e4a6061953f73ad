package app.doodle

import android.app.Activity
import android.view.LayoutInflater
import app.dialog.BaseDialog
import app.ui.binding.ProgressBinding3

class ProgressDialog(val activity: Activity)
    : BaseDialog<ProgressBinding3>(activity,
        LayoutInflater.from(activity).inflate(R.layout.progress_layout2, null), false) {

    fun updateProgress(progress: Int) {
        // Shows itself on the first update, so callers need not show it first.
        if (!isShowing) {
            showCenter()
        }
        binding.progressBar.progress = progress
        // Progress is not clamped; every call at 100 or above schedules a dismissal 50 ms
        // later.
        if (progress >= 100) {
            binding.progressBar.postDelayed({
                // Dismissal is skipped when the dialog's activity is finishing. Any exception is
                // printed and swallowed.
                try {
                    if (!activity.isFinishing) dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 50)
        }
    }

}

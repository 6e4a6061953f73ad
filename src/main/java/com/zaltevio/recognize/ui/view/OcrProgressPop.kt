/*
 * A dialog that shows OCR progress and lets the user cancel. Tapping the text view runs
 * cancelCallback and then dismisses; updateProgress shows the dialog centered on its first value
 * below 100, updates the bar and dismisses at 100 or more.
 */
package com.zaltevio.recognize.ui.view

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import app.ui.binding.TextProgressBinding
import com.zaltevio.recognize.R
import app.dialog.BaseDialog
import app.ext.setOnSingleClick
class OcrProgressPop(
    val activity: FragmentActivity,
    var cancelCallback:()->Unit
) : BaseDialog<TextProgressBinding>(
    activity, LayoutInflater.from(activity).inflate(
        R.layout.dialog_ocr, null
    ),
    false
) {
    init {
        mDataBinding.textView.setOnSingleClick {
            cancelCallback.invoke()
            dismiss()
        }
    }
    fun updateProgress(progress: Int) {
        // A value of 100 arriving while hidden returns at once, so a finished job never briefly
        // shows the dialog.
        if (!isShowing && progress >= 100) {
            return
        }
        if (!isShowing && progress < 100) {
            showCenter()
        }
        mDataBinding.progressBar.progress = progress
        if (progress >= 100) {
            // Dismissing is skipped while the activity is finishing, and any exception from
            // dismiss is printed and ignored.
            if (activity != null && !activity.isFinishing) {
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

/*
 * Shows a bottom dialog with a time picker. setTime loads the picker from an "HH:mm" string and
 * then shows the dialog. Confirming formats the picker's hour and minute as zero-padded text and
 * passes "HH:mm" to block before dismissing.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import app.dialog.BaseDialog
import com.zaltevio.recognize.R
import app.ui.binding.TimePickerBinding
import adapter.bindClick

class UpdateTimeDialog(context: Context, block: (String) -> Unit)
    : BaseDialog<TimePickerBinding>(context, LayoutInflater.from(context).inflate(R.layout.time_picker, null), true) {
    init {
        mDataBinding.apply {
            btnCancel.bindClick { dismiss() }
            btnSure.bindClick {
                // Hour 7 with minute 5 produces "07:05".
                val hour = padTime(timePicker.hour)
                val minute = padTime(timePicker.minute)
                val result = "$hour:$minute"
                block(result)
                dismiss()
            }
        }
    }

    /**
     * Only values below 10 get a leading zero.
     */
    private fun padTime(time: Int): String {
        return if (time < 10) {
            "0$time"
        } else {
            time.toString()
        }
    }

    /**
     * Applies a "HH:mm" time to the picker and shows the dialog.
     */
    fun setTime(time: String) {
        // An empty string leaves the picker as it is. Both parts are parsed before either is set,
        // so a missing colon or a non-number throws and leaves the picker unchanged.
        if (!TextUtils.isEmpty(time)) {
            try {
                val timeArray = time.split(":")
                val hour = timeArray[0].toInt()
                val minute = timeArray[1].toInt()
                mDataBinding.timePicker.hour = hour
                mDataBinding.timePicker.minute = minute
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The dialog is shown even when parsing failed.
        showBottom()
    }
}

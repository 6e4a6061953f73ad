/*
 * A date picker dialog that opens at timeMillis and offers cancel or confirm. On confirm it passes
 * mCalendar's milliseconds to onSure and then dismisses.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import adapter.bindClick
import app.dialog.BaseDialog
import app.ui.binding.DatePickerBinding
import app.ui.dialog.DateChangeListener
import com.zaltevio.recognize.R
import java.util.Calendar

/**
 * 日期选择对话框
 */
class UpdateDateDialog(
    context: Context,
    val isRange: Boolean,
    timeMillis: Long,
    onSure: (Long) -> Unit
) : BaseDialog<DatePickerBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.date_picker, null),
    true
) {
    // 用于保存日期选择结果的 Calendar
    val mCalendar by lazy { Calendar.getInstance().apply { this.timeInMillis = timeMillis } }

    // 选中的日期
    var selectedDate: String = ""

    /**
     * The picker is seeded from a separate local Calendar, so mCalendar stays unbuilt until
     * something first reads it. Date changes go to DateChangeListener, which receives this dialog.
     */
    init {
        // 初始化日期
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis

        // 初始化日期选择器
        mDataBinding.datePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            DateChangeListener(this)
        )

        // 点击取消按钮
        mDataBinding.btnCancel.bindClick {
            dismiss()
        }

        // 点击确定按钮
        mDataBinding.btnSure.bindClick {
            // The result comes from mCalendar, which starts at timeMillis when first accessed.
            onSure(mCalendar.timeInMillis)
            dismiss()
        }
    }
}

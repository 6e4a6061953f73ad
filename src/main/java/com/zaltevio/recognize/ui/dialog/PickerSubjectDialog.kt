/*
 * Shows a wheel over a fixed list of eleven labels, preselecting the value of
 * SettingsStore.getStringPref1(). Tapping titleText reads the wheel position, stores that label in
 * SettingsStore.lastSubject, passes it to the callback and closes the dialog.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.bindClick
import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.WheelPickerBinding6
import app.dialog.BaseDialog
import app.settings.SettingsStore
import com.zaltevio.recognize.R

class PickerSubjectDialog(context: Context, callback: (String) -> Unit) :
    BaseDialog<WheelPickerBinding6>(context, LayoutInflater.from(context).inflate(R.layout.dialog_picker_subject, null), false) {

    private val mSubjectList = lazy {
        arrayListOf(
            "语文", "数学", "英语", "科学", "物理", "化学", "生物", "地理", "历史", "政治", "其他"
        )
    }

    init {
        binding.wheelView.setData(mSubjectList.value)
        binding.wheelView.setDefaultValue(SettingsStore.getStringPref1())
        binding.backButton.bindClick { dismiss() }
        binding.titleText.bindClick {
            // The position indexes mSubjectList, so this list and the wheel's data must stay the
            // same list.
            val subject = mSubjectList.value[binding.wheelView.getCurrentPosition()]
            SettingsStore.lastSubject = subject
            callback(subject)
            dismiss()
        }
    }
}

/*
 * Lets the user choose a grade and a subject through two child picker dialogs, starting from
 * values read from SettingsStore. Each child dialog's callback writes its field and calls
 * refreshViews, which shows both values and turns the confirm button on only when both are
 * non-blank. Confirming passes the trimmed grade and the subject to onConfirm and then closes the
 * dialog.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.bindClick
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import app.ui.binding.ButtonBinding2
import app.dialog.BaseDialog
import app.settings.SettingsStore
import com.zaltevio.recognize.R

class PickerPageTypeDialog(context: Context, onConfirm: (String, String) -> Unit) :
    BaseDialog<ButtonBinding2>(context, LayoutInflater.from(context).inflate(R.layout.dialog_picker_page_type, null), false) {

    private var grade: String = ""
    private var subject: String = ""

    /**
     * Lazy, so each child dialog is built on the first tap and then reused.
     */
    private val mPickerGradeDialog = lazy { PickerGradeDialog(context) { grade = it;refreshViews() } }

    private val mPickerSubjectDialog = lazy { PickerSubjectDialog(context) { subject = it;refreshViews() } }

    private fun refreshViews() {
        binding.tvCancel.text = grade
        binding.tvTitle.text = subject
        // For example, grade "" and any subject disable the button and dim it to 0.3 alpha.
        if (!TextUtils.isEmpty(grade.trim()) && !TextUtils.isEmpty(subject.trim())) {
            binding.tvOk.setEnabled(true)
            binding.tvOk.setAlpha(1F)
        } else {
            binding.tvOk.setEnabled(false)
            binding.tvOk.setAlpha(0.3F)
        }
    }

    init {
        // If both prefs are empty this yields " ", which trims to blank and is reset to "" below.
        grade = SettingsStore.getFallbackText() + " " + SettingsStore.getStringPref3()
        if (TextUtils.isEmpty(grade.trim()))
            grade = ""
        subject = SettingsStore.getStringPref1()

        // Runs before any pick, so the button state matches the stored values.
        refreshViews()
        binding.buttonBack.bindClick { dismiss() }
        binding.tvCancel.bindClick { mPickerGradeDialog.value.showBottom() }
        binding.tvTitle.bindClick { mPickerSubjectDialog.value.showBottom() }
        binding.tvOk.bindClick {
            // Trimming drops the joining space when one pref is empty, e.g. "" + " " + "x" gives "
            // x", sent as "x".
            onConfirm(grade.trim(), subject)
            dismiss()
        }
    }
}

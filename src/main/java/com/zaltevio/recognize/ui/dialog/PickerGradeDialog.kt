/*
 * Lets the user pick a grade and, for school grades, a term from two wheels that start at stored
 * defaults. Picking a grade from otherGrades hides the term wheel. Tapping titleView stores the
 * choice, passes "grade term" to onConfirm and closes the dialog, while backButton only closes it.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import adapter.ViewClicks
import app.dialog.BaseDialog
import com.zaltevio.recognize.R
import app.ui.binding.WheelPickerBinding4
import app.ui.dialog.WheelSelectionListener
import androidx.core.view.isVisible
import app.settings.SettingsStore

class PickerGradeDialog(
    context: Context, onConfirm: (content: String) -> Unit,
) : BaseDialog<WheelPickerBinding4>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_picker_level4, null),
    false
) {
    private val normalGrades = arrayListOf(
        "一年级", "二年级", "三年级",
        "四年级", "五年级", "六年级",
        "初一", "初二", "初三",
        "高一", "高二", "高三"
    )
    private val otherGrades = arrayListOf(
        "大学", "考研", "考公务员",
        "考教师证", "司法考试", "其他"
    )
    /**
     * Wheel positions index this list, so the school grades come first and the others follow.
     */
    private val allGrades = ArrayList<String>().also { array ->
        array.addAll(normalGrades)
        array.addAll(otherGrades)
    }

    private val termList = arrayListOf("上学期", "下学期")

    init {
        mDataBinding.firstWheel.setData(allGrades)
        mDataBinding.firstWheel.setDefaultValue(SettingsStore.fallbackText)

        mDataBinding.secondWheel.setData(termList)
        mDataBinding.secondWheel.setDefaultValue(SettingsStore.stringPref3)
        // The term wheel is hidden for grades that have no school terms
        mDataBinding.secondWheel.isVisible =
            !otherGrades.contains(SettingsStore.fallbackText)

        mDataBinding.firstWheel.setOnWheelChangedListener(WheelSelectionListener {
            // Hides the term wheel for any grade in otherGrades.
            val className = allGrades[it]
            mDataBinding.secondWheel.isVisible =
                !otherGrades.contains(className)
        })
        ViewClicks.bindClick(mDataBinding.backButton) { dismiss() }
        ViewClicks.bindClick(mDataBinding.titleView) {
            var className = allGrades[mDataBinding.firstWheel.currentPosition]
            var classTerm = termList[mDataBinding.secondWheel.currentPosition]
            // A hidden term wheel gives an empty term, so "大学" yields "大学 " with a trailing space,
            // while "高一" with "上学期" yields "高一 上学期".
            if (!mDataBinding.secondWheel.isVisible) classTerm = ""
            //Set Default Pref
            SettingsStore.fallbackText = className
            SettingsStore.lastTerm = classTerm
            className = "$className $classTerm"
            onConfirm(className)
            dismiss()
        }
    }
}

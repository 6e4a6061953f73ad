/*
 * Full-width settings popup with two rows of three option panels, one row for capture delay and
 * one for direction, plus three switches. On creation it gives each panel and switch a listener
 * object that holds this popup along with an index and a group number, then shows the values saved
 * in Preferences. updateOption copies the chosen panel's tag into the row caption and selects only
 * that panel. The nullable callback fields are left for the caller to assign.
 */
package com.zaltevio.recognize.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.content.Context
import app.ui.dialog.HintDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.BindingPopupWindow
import app.ui.dialog.CheckedChangeListener
import app.ui.dialog.ViewClickListener
import com.zaltevio.recognize.R
import app.ui.binding.SettingsBinding
import app.ext.setOnSingleClick
import settings.Preferences

class CameraSettingDialog(context: Context) : BindingPopupWindow<SettingsBinding>(
        LayoutInflater.from(context).inflate(R.layout.dialog_camera_setting, null), true
) {
    @JvmField
    var onDirectSelected: ((index: Int) -> Unit)? = null
    @JvmField
    var onDelaySelected: ((delayTime: Int) -> Unit)? = null
    @JvmField
    var onFirstChecked: ((isChecked: Boolean) -> Unit)? = null
    @JvmField
    var onSecondChecked: ((isChecked: Boolean) -> Unit)? = null

    companion object

    /**
     * A panel's list position is the index given to ViewClickListener and read from
     * Preferences.cameraDelayIndex: 0 is rightPanel, 1 is leftPanel and 2 is centerPanel.
     */
    private val mDelayBtnList by lazy {
        arrayListOf(
                mDataBinding.rightPanel, mDataBinding.leftPanel, mDataBinding.centerPanel
        )
    }
    /** The delay and direction rows, as the click listeners read them. */
    val delayOptions get() = mDelayBtnList
    val directOptions get() = mDirectBtnList

    /**
     * The direction row is indexed the same way: 0 is topPanel, 1 is bottomPanel and 2 is
     * footerPanel, matched against Preferences.cameraSelectDirectIndex.
     */
    private val mDirectBtnList by lazy {
        arrayListOf(
                mDataBinding.topPanel, mDataBinding.bottomPanel, mDataBinding.footerPanel
        )
    }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The last argument tells the listener which row was clicked: 0 for delay and 1 for
        // direction.
        mDelayBtnList.forEachIndexed { index, pl ->
            pl.setOnClickListener(ViewClickListener(this, index, 0))
        }
        mDirectBtnList.forEachIndexed { index, pl ->
            pl.setOnClickListener(ViewClickListener(this, index, 1))
        }

        mDataBinding.borderSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        mDataBinding.shadowSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        mDataBinding.enableSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))

        // 显示缓存数据
        updateOption(mDelayBtnList, mDelayBtnList[Preferences.cameraDelayIndex], mDataBinding.tvDelay)
        // A saved index outside 0 to 2 would make this list lookup throw.
        updateOption(mDirectBtnList, mDirectBtnList[Preferences.cameraSelectDirectIndex], mDataBinding.tvDirect)
        // The switch listeners are already attached, so any switch whose saved state differs from
        // its current state fires its CheckedChangeListener here.
        mDataBinding.borderSwitch.isChecked = Preferences.enabled
        mDataBinding.shadowSwitch.isChecked = Preferences.crop
        mDataBinding.enableSwitch.isChecked = Preferences.sound

        val backButton = mDataBinding.btnClose
        backButton.setOnSingleClick {
            dismiss()
        }

        mDataBinding.titleView.setOnClickListener(ClickDispatcher(context))
    }


    fun updateOption(list: List<View>, view: View, caption: TextView) {
        // A panel without a tag leaves the caption empty.
        caption.text = view.tag?.toString() ?: ""
        list.forEach {
            it.isSelected = it == view
        }
    }

}

/*
 * Dialog that lets the user pick a camera filter from a list and apply it on confirm. Tapping a
 * row only moves the highlight inside FilterListAdapter. SettingsStore.cameraFilter changes only
 * when onConfirmClick runs, which then passes the stored id to its callback and closes the dialog.
 */
package com.zaltevio.recognize.ui.dialog

import ui2.ClickDispatcher
import app.ui.click2.ViewClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.dialog.BaseDialog
import app.ui.dialog.FilterListAdapter
import com.zaltevio.recognize.R
import app.ui.binding.RecyclerListBinding6
import android.view.View
import app.settings.SettingsStore

/**
 * 滤镜设置弹窗
 **/
class CameraFilterSettingDialog(
        activity: Activity,
        onSelected: ((cameraFilterId: Int) -> Unit),
) : BaseDialog<RecyclerListBinding6>(activity, LayoutInflater.from(activity).inflate(R.layout.view_filter_setting, null), false) {

    /**
     * Created on first use, which happens when the adapter is assigned in init.
     */
    private val mFilterSettingVm by lazy {
        FilterListAdapter()
    }

    /**
     * The highlighted filter is stored before block runs, so SettingsStore.cameraFilter already returns the new choice.
     */
    fun onConfirmClick(block: (Int) -> Unit, v: View) {
        SettingsStore.cameraFilter = mFilterSettingVm.selectedId
        block.invoke(SettingsStore.cameraFilter)
        dismissDialog()
        // Click tracking runs after the dialog is dismissed, using the view passed in.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    init {
        val listView = binding.listView
        listView.layoutManager = LinearLayoutManager(activity)
        listView.adapter = ImagePreviewAdapter(mFilterSettingVm)

        // Nothing is saved here, so closing the dialog without confirming keeps the previous
        // filter.
        mFilterSettingVm.setOnItemClickListener { data, _, _ ->
            mFilterSettingVm.selectedId = data.code
            mFilterSettingVm.notifyAllChanged()
        }
        binding.titleText.setOnClickListener(ClickDispatcher(this@CameraFilterSettingDialog))
        binding.subtitleText.setOnClickListener(ViewClickDispatcher(this, onSelected))
    }


}

/*
 * Popup that lists image filters vertically. Tapping one saves its code as
 * Preferences.imageFilterType and as the adapter's selected value, redraws the list and closes.
 */
package com.zaltevio.recognize.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.dialog.BindingPopupWindow
import app.ui.dialog.FilterAdapter
import com.zaltevio.recognize.R
import app.ui.binding.RecyclerBinding
import settings.Preferences

class CameraFilterPop(activity: Activity) : BindingPopupWindow<RecyclerBinding>(
        LayoutInflater.from(activity).inflate(R.layout.pop_camara_filter, null), true
) {
    companion object

    private val mCameraFilterVm by lazy {
        FilterAdapter()
    }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true
        mDataBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = ImagePreviewAdapter(mCameraFilterVm)
            mCameraFilterVm.setOnItemClickListener { data, _, _ ->
                mCameraFilterVm.selectedIndex = data.code
                Preferences.imageFilterType = data.code
                // A full refresh redraws both the old and the new selection rows before the popup
                // goes away.
                mCameraFilterVm.notifyDataSetChanged()
                dismiss()
            }
        }
    }
}

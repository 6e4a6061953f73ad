package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ImagePreviewAdapter
import app.ui.dialog.AreaAdapter
import camera.size.CameraSize

/**
 * The camera's picture-size list (no file held it): the sizes in the size rows (AreaAdapter) under
 * the anchor, the current one selected; a tapped size is chosen and the list closes.
 */
class CameraSizeListPop(context: Context, private val chooseSize: (CameraSize) -> Unit) : PopupWindow(context) {

    private val sizeAdapter = AreaAdapter()

    init {
        contentView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ImagePreviewAdapter(sizeAdapter)
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        sizeAdapter.setOnItemClickListener { item, _, _ ->
            val size = item as CameraSize
            sizeAdapter.selectedItem = size
            sizeAdapter.notifyAllChanged()
            chooseSize(size)
            dismiss()
        }
    }

    fun updateSizes(sizes: List<CameraSize>, current: CameraSize) {
        sizeAdapter.selectedItem = current
        sizeAdapter.setItems(sizes)
    }

    fun showPopup(anchor: View) {
        showAsDropDown(anchor)
    }
}

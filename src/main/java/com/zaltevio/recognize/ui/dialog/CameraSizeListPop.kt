package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ImagePreviewAdapter
import app.ui.binding.ListHeaderBinding4
import app.ui.dialog.AreaAdapter
import camera.size.CameraSize

/**
 * The camera's picture-size list (no file held it): the sizes in the size rows (AreaAdapter) under
 * the anchor, the current one selected; a tapped size is chosen and the list closes. ClickDispatcher's
 * case 16 folds and unfolds the list under a "more / fold" header (ListHeaderBinding4).
 */
class CameraSizeListPop(context: Context, private val chooseSize: (CameraSize) -> Unit) : PopupWindow(context) {

    private val sizeAdapter = AreaAdapter()

    /** The header the dispatcher's case 16 turns; none while the list has no header. */
    @JvmField
    var binding: ListHeaderBinding4? = null

    /** Whether every size is listed; folded, only the first FOLDED_COUNT are. */
    @JvmField
    var showAll = false

    val cameraSizeVm = CameraSizeVm()

    private var sizes: List<CameraSize> = emptyList()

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
        this.sizes = sizes
        cameraSizeVm.sizes = getDisplaySizes()
        sizeAdapter.selectedItem = current
        sizeAdapter.setItems(sizes)
    }

    fun showPopup(anchor: View) {
        showAsDropDown(anchor)
    }

    fun getDisplaySizes(): List<CameraSize> = if (showAll) sizes else sizes.take(FOLDED_COUNT)

    /** The sizes the list shows. */
    class CameraSizeVm {
        var sizes: List<CameraSize> = emptyList()
    }

    companion object {
        const val FOLDED_COUNT = 3
    }
}

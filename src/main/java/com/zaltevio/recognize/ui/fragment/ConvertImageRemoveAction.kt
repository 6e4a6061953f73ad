package com.zaltevio.recognize.ui.fragment

import app.ui.hilt.ConvertImageAdapter
import com.zaltevio.recognize.model.bean.ConvertImageInfo

/**
 * Removes one image from both the image list and the grid data.
 */
internal class ConvertImageRemoveAction(
    private val adapter: ConvertImageAdapter,
    private val info: ConvertImageInfo
) : () -> Unit {
    override fun invoke() {
        adapter.images.remove(info)
        // A full list whose last slot holds an image gets its empty add-slot back
        if (adapter.data.size == 9 && adapter.data[8].path != null) {
            adapter.data.remove(info)
            adapter.data.add(ConvertImageInfo())
            // After the swap, the whole list from position 0 is reported as inserted.
            adapter.notifyItemRangeInserted(
                0,
                adapter.data.size
            )
        } else {
            adapter.removeItem(info)
        }
    }
}

package com.zaltevio.recognize.ui.dialog

import app.ui.binding.ListHeaderBinding4
import camera.size.CameraSize

/**
 * The camera's resolution list with its "more / fold" header (ClickDispatcher case 16 flips showAll
 * and shows getDisplaySizes()). Written for the dispatcher; no screen builds one yet.
 */
class CameraSizeListPop(@JvmField val binding: ListHeaderBinding4, private val sizes: List<CameraSize>) {
    /** Whether every size is listed; folded, only the first FOLDED_COUNT are. */
    @JvmField
    var showAll = false

    val cameraSizeVm = CameraSizeVm()

    fun getDisplaySizes(): List<CameraSize> = if (showAll) sizes else sizes.take(FOLDED_COUNT)

    /** The sizes the list shows. */
    class CameraSizeVm {
        var sizes: List<CameraSize> = emptyList()
    }

    companion object {
        const val FOLDED_COUNT = 3
    }
}

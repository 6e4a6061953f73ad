/*
 * Removes the selected images and reports the count change, then either calls the fragment's
 * full-screen check when no image remains or leaves select mode.
 */
package com.zaltevio.recognize.ui.fragment

/**
 * Removes the selected images and leaves select mode.
 */
class DeleteSelectedAction(private val fragment: MultipleImageOcrFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.imageVm
        val list = vm.selectedBeans
        if (list.isNotEmpty()) {
            val oldCount = vm.getDataCount()
            vm.data.removeAll(list.toSet())
            vm.notifySizeChanged(oldCount, vm.getDataCount())
        }
        // This count excludes the add cell, so zero means no image is left.
        if (vm.recordsWithoutAdd.size == 0) {
            fragment.isFullScreen()
        } else {
            fragment.selectMode.value = false
            fragment.updateAllOcrDone()
        }
    }
}

package com.zaltevio.recognize.ui.fragment

import app.common3.SwipeDragCallback

/**
 * Disables swiping while scanning and refreshes every item of the image list.
 */
class ScanModeListener(
    private val touchCallback: SwipeDragCallback,
    private val fragment: MultipleImageOcrFragment,
) : (Boolean) -> Unit {
    override fun invoke(isScanning: Boolean) {
        touchCallback.swipeEnabled = !isScanning
        // The flag is set before the refresh because bindItem reads it to show the loading
        // animation.
        fragment.imageVm.isScanning = isScanning
        fragment.imageVm.notifyAllChanged()
    }
}

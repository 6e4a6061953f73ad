/*
 * Handles a zoom ratio by briefly showing the scale label, with the ratio rounded to one decimal
 * plus an x, then applying that ratio to the camera.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.camera.core.CameraControl
import util.NumberUtils

class MainFunctionZoomHandler(private val fragment: MainFunctionFragment) : (Float) -> Unit {
    override fun invoke(zoomRatio: Float) {
        fragment.showScaleViewTemporarily()
        fragment.mDataBinding.tvScale.text = "${NumberUtils.roundTo(zoomRatio, 1)}x"
        val camera = fragment.cameraFragment.camera
        // If there is no camera or no camera control, only the label changes.
        if (camera != null) {
            val control: CameraControl? = camera.getCameraControl()
            if (control != null) {
                control.setZoomRatio(zoomRatio)
            }
        }
    }
}

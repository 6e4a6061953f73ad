/*
 * Reacts to each new rotation by showing or hiding the horizontal tips view, then turning the
 * fragment's buttons and scan message, and the current helper's mask, to the camera angle. The
 * tips can appear only when SettingsStore.getRotationMode() returns 1, and they stay hidden for
 * any other mode.
 */
package com.zaltevio.recognize.ui.fragment

import app.ext.setVisibleOrGone
import app.settings.SettingsStore

class MainFunctionRotationObserver(private val fragment: MainFunctionFragment) : (Int) -> Unit {
    override fun invoke(rotation: Int) {
        // rotation / 90 % 2 gives 0 for 0 and 180 but 1 for 90 and 270; for example, 270 / 90 is
        // 3, which is odd, so the tips are hidden.
        if (SettingsStore.getRotationMode() == 1) {
            // tips are shown only at 0 or 180 degrees
            fragment.mDataBinding.llTipsH.setVisibleOrGone(rotation / 90 % 2 == 0)
        } else {
            fragment.mDataBinding.llTipsH.setVisibleOrGone(false)
        }
        // The angle comes from getCameraAngle(), not from the observed rotation value, and every
        // view below uses that same angle.
        val cameraAngle = fragment.getCameraAngle()
        fragment.rotateView(cameraAngle, fragment.mDataBinding.flashButton)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnFbl)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnMore)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnFacing)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnBack)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnCameraBack)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnAlbum)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.tvScanMessage)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnLocation)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnWater)
        fragment.rotateView(cameraAngle, fragment.mDataBinding.btnFilter)
        val helper: PageHelper? = fragment.currentHelper
        // With no current helper, the mask stays as it is.
        helper?.rotateMask(cameraAngle)
    }
}

/*
 * Updates the camera fragment's scan mask from fragment.isAutoTakePhotoOpen(), and the Boolean
 * argument itself is not read.
 */
package com.zaltevio.recognize.ui.fragment

class CamaraSettingDialogScanMaskLambda(private val fragment: MainFunctionFragment) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.cameraFragment.showScanMask(fragment.isAutoTakePhotoOpen())
    }
}

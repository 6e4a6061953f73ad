/*
 * Stores the dialog status times three as cameraOrientation, so status 2 becomes 6.
 */
package com.zaltevio.recognize.ui.fragment

class CamaraSettingDialogOrientationLambda(private val fragment: MainFunctionFragment) : (Int) -> Unit {
    override fun invoke(status: Int) {
        fragment.cameraOrientation = status * 3
    }
}

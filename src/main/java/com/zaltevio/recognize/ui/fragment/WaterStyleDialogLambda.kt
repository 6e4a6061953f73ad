/*
 * Passes a chosen WaterStyle, along with the current camera angle, to the current helper only when
 * it is a WaterPageHelper, and otherwise ignores it.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.ui.dialog.WaterStyle

class WaterStyleDialogLambda(private val fragment: MainFunctionFragment) : (WaterStyle) -> Unit {
    override fun invoke(style: WaterStyle) {
        val helper: WaterPageHelper? = fragment.currentHelper as? WaterPageHelper
        if (helper != null) {
            helper.showWaterStyle(style, fragment.getCameraAngle())
        }
    }
}

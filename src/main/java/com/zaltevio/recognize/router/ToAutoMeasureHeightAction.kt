/*
 * Navigates to the automatic height measurement fragment, passing the height, its AreaUnit and the
 * RCOcrType as extras; all three are fixed when the action is built, not when it is invoked.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.view.AreaUnit

class ToAutoMeasureHeightAction(
    private val height: Float,
    private val unit: AreaUnit,
    private val ocrType: RCOcrType,
    private val context: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        FontUtils.navigateToFragment("/app/AUTO_MEASURE_HEIGHT")
            .withFloat("height", height)
            .withSerializable("unit", unit)
            .withSerializable("ocrType", ocrType)
            .navigation(context)
    }
}

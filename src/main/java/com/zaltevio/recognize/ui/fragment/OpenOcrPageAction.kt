/*
 * Function object that builds OCR results from image paths and passes them, with the activity, to
 * the helper to open the OCR page.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import app.common3.OcrResultFactory

internal class OpenOcrPageAction(
    private val helper: PageHelper
) : Function3<Activity, ArrayList<String>, Boolean, Unit> {
    override fun invoke(activity: Activity, paths: ArrayList<String>, replace: Boolean) {
        val results = OcrResultFactory.createResults(paths)
        helper.openOcrPage(results, activity)
    }
}

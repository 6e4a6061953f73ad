/*
 * Turns the selected image paths into import-image OCR results and hands them to the crop screen
 * with exam mode off, ignoring the original-image flag.
 */
package com.zaltevio.recognize.router

import android.app.Activity
import app.common3.OcrResultFactory
import com.zaltevio.recognize.model.bean.RCOcrType

// ShotImageSelectAction 后续回调（单例可复用）
internal object ShotImageSelectionCallback : (Activity, ArrayList<String>, Boolean) -> Unit {
    override fun invoke(activity: Activity, mediaItems: ArrayList<String>, isOriginImage: Boolean) {
        RouterUtils.openCrop(
            context = activity,
            list = OcrResultFactory.createResults(mediaItems, RCOcrType.ImportImageOcr),
            type = RCOcrType.ImportImageOcr,
            isExam = false
        )
    }
}

/*
 * Starts the Excel demo. It wraps a bundled demo image path in one default OCR result and opens
 * the single-image crop route with the Image2Excel type and isExam set.
 */
package com.zaltevio.recognize.ui.fragment

import android.content.Context
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.getDemoImagePath
import com.zaltevio.recognize.router.RouterUtils
import app.common3.OcrResultFactory

suspend fun Context.ocrExcelHandlerDemo() {
    val path = getDemoImagePath(R.mipmap.img_ocr_excel_demo_image_large, "img_ocr_excel_demo_image_large.jpg")
    RouterUtils.openCropOne(this, arrayListOf(OcrResultFactory.createDefaultResult(path)), RCOcrType.Image2Excel, isExam = true)
}

/*
 * Starts the camera-words demo. It gets a file path for a bundled demo image, wraps it in one
 * default OCR result and applies the stored image filter. It then opens the /app/cropMore route
 * with the CameraWords type. The receiver Context must be an Activity, since the navigation step
 * casts it.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Context
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.getDemoImagePath
import app.common3.OcrResultFactory
import route.navigateToFragment
import app.settings.SettingsStore

suspend fun Context.ocrImageKnownWordsHandlerDemo() {
    val pathOne =
        getDemoImagePath(R.mipmap.img_camera_word_demo_image_large, "img_camera_word_demo_image_large.jpg")
    val listOne = arrayListOf(OcrResultFactory.createDefaultResult(pathOne))
    val ocrType = RCOcrType.CameraWords
    // The bitwise and of 8 and 0x10 is 0, so this flag is always true.
    val isErasePageDemo = (8 and 0x10) == 0
    // The filter is read once and copied onto each result before navigation.
    val imageFilter = SettingsStore.getImageFilter()
    for (bean in listOne) {
        bean.imageFilter = imageFilter
    }

    // 裁剪多张图片
    navigateToFragment("/app/cropMore")
        .withParcelableArrayList("paramOne", listOne)
        .withSerializable("paramTwo", ocrType)
        .withBoolean("isAdd", false)
        .withBoolean("isErasePageDemo", isErasePageDemo)
        .navigation(this as Activity, 1)
}

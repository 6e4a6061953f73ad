/*
 * Opens the crop screen for the example image as a camera-words OCR job. It then returns the
 * fragment's camera controls from the example state to normal use: the example overlay and loading
 * animation are hidden, the switch and album buttons are shown, and the picker accepts input
 * again.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.OcrResultFactory
import app.ext.setVisibleOrGone
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.FileUtils

internal suspend fun MainFunctionFragment.openCameraWordsPage() {
    val results = OcrResultFactory.createResults(
        arrayListOf(FileUtils.getExampleImagePath())
    )
    RouterUtils.openCropOne(baseActivity, results, RCOcrType.CameraWords, true)
    mDataBinding.apply {
        demoFloatView.setVisibleOrGone(false)
        loadingAnimation.setVisibleOrGone(false)
        btnSwitch.setVisibleOrGone(true)
        btnAlbum.setVisibleOrGone(true)
        picker.apply {
            isClickable = true
            isEnabled = true
            isFocusable = true
            setIsDispatch(true)
        }
    }
    SettingsStore.isExampleShow = false
}

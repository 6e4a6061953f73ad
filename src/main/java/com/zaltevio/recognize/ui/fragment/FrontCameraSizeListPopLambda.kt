/*
 * Applies a chosen CameraSize to the camera fragment and saves it with
 * SettingsStore.setSecondaryPage, so the choice persists.
 */
package com.zaltevio.recognize.ui.fragment

import camera.size.CameraSize
import app.settings.SettingsStore

class FrontCameraSizeListPopLambda(private val fragment: MainFunctionFragment) : (CameraSize) -> Unit {
    override fun invoke(size: CameraSize) {
        fragment.cameraFragment.setTargetSize2(size)
        SettingsStore.setSecondaryPage(size)
    }
}

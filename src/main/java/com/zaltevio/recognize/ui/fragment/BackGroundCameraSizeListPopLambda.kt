/*
 * Applies a chosen CameraSize to the camera fragment and saves it with
 * SettingsStore.setPrimaryPage, so the choice persists.
 */
package com.zaltevio.recognize.ui.fragment

import camera.size.CameraSize
import app.settings.SettingsStore

class BackGroundCameraSizeListPopLambda(private val fragment: MainFunctionFragment) : (CameraSize) -> Unit {
    override fun invoke(size: CameraSize) {
        fragment.cameraFragment.setTargetSize2(size)
        SettingsStore.setPrimaryPage(size)
    }
}

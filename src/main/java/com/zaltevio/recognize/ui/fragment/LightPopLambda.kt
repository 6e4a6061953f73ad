/*
 * Applies a chosen light mode to the camera, saves it in SettingsStore, then updates the
 * fragment's light-mode display.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.album.camerax.CameraLightMode
import app.settings.SettingsStore

class LightPopLambda(private val fragment: MainFunctionFragment) : (CameraLightMode) -> Unit {
    override fun invoke(mode: CameraLightMode) {
        fragment.cameraFragment.setLightMode(mode)
        SettingsStore.setCameraLightMode(mode)
        fragment.updateLightMode(mode)
    }
}

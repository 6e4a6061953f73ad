/*
 * Bundles a find-crop config with mutable scan state, an optional bitmap and three-float crop
 * entries.
 */
package com.zaltevio.album.camerax

import android.graphics.Bitmap
import app.camera.BitmapHolder
import app.camera.DetectionConfig
import app.camera.FindCropConfig

class MyFindCrop(val mConfigData: FindCropConfig) : BitmapHolder() {
    var scanState = 0
    var bitmap: Bitmap? = null;

    /**
     * The DetectionConfig is created on the first getScanResult call and reused after that.
     */
    private val scanResult = lazy { DetectionConfig() }
    fun getScanResult() = scanResult.value

    data class CropData(
        val d1: Float,
        val d2: Float,
        val d3: Float
    )

    val cropDataList = arrayListOf<CropData>()
}

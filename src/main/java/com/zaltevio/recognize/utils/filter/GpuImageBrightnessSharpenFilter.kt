package com.zaltevio.recognize.utils.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

class GpuImageBrightnessSharpenFilter(
    useLuminanceThreshold: Boolean = false,
    useContrast: Boolean = false
) : GPUImageFilterGroup(null) {
    private val brightnessFilter: GPUImageBrightnessFilter by lazy {
        GPUImageBrightnessFilter()
    }
    private val sharpenFilter: GPUImageSharpenFilter by lazy {
        GPUImageSharpenFilter()
    }
    private val luminanceThresholdFilter: GPUImageLuminanceThresholdFilter by lazy {
        GPUImageLuminanceThresholdFilter()
    }
    private val contrastFilter: GPUImageContrastFilter by lazy {
        GPUImageContrastFilter()
    }

    init {
        // Brightness and sharpen always run first. Threshold and then contrast are appended only
        // when requested, and filters never added are never created.
        addFilter(brightnessFilter)
        addFilter(sharpenFilter)
        if (useLuminanceThreshold) {
            addFilter(luminanceThresholdFilter)
        }
        if (useContrast) {
            addFilter(contrastFilter)
        }

    }
}

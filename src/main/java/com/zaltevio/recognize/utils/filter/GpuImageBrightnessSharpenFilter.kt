package com.zaltevio.recognize.utils.filter

import gpufilter.GpuBrightnessFilter
import gpufilter.GpuContrastFilter
import gpufilter.GpuFilterGroup
import gpufilter.GpuLuminanceThresholdFilter
import gpufilter.GpuSharpenFilter

class GpuImageBrightnessSharpenFilter(
    useLuminanceThreshold: Boolean = false,
    useContrast: Boolean = false
) : GpuFilterGroup(null) {
    private val brightnessFilter: GpuBrightnessFilter by lazy {
        GpuBrightnessFilter()
    }
    private val sharpenFilter: GpuSharpenFilter by lazy {
        GpuSharpenFilter()
    }
    private val luminanceThresholdFilter: GpuLuminanceThresholdFilter by lazy {
        GpuLuminanceThresholdFilter()
    }
    private val contrastFilter: GpuContrastFilter by lazy {
        GpuContrastFilter()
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

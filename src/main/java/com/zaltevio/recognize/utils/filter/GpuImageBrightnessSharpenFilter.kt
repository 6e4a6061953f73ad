/*
 * Chains GPUImage adjustments into one filter group that runs in this order: brightness, sharpen,
 * then optionally a luminance threshold, then contrast. Each stage is an ExternalValueFilter that
 * holds a starting value (0 brightness, 0 sharpness, 0.5 threshold, 1 contrast) and a setter that
 * pushes new values into the wrapped filter.
 */
package com.zaltevio.recognize.utils.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import valuefilter.ExternalValueFilter

class GpuImageBrightnessSharpenFilter(
    useLuminanceThreshold: Boolean = false,
    useContrast: Boolean = false
) : GPUImageFilterGroup(null) {
    // Created on first use; the tuning factory sets their values (FilterAdapterFactory.CombinedFilterAdapter).
    val brightnessFilter = lazy { GPUImageBrightnessFilter().let { f -> ExternalValueFilter(f, 0f) { f.setBrightness(it) } } }
    val sharpenFilter = lazy { GPUImageSharpenFilter().let { f -> ExternalValueFilter(f, 0f) { f.setSharpness(it) } } }
    val luminanceThresholdFilter =
        lazy { GPUImageLuminanceThresholdFilter().let { f -> ExternalValueFilter(f, 0.5f) { f.setThreshold(it) } } }
    val contrastFilter = lazy { GPUImageContrastFilter().let { f -> ExternalValueFilter(f, 1f) { f.setContrast(it) } } }

    init {
        // Brightness and sharpen are always added, so their lazies resolve during construction.
        // Reading an unselected threshold or contrast lazy later creates a filter that is not in
        // the group.
        addFilter(brightnessFilter.value)
        addFilter(sharpenFilter.value)
        if (useLuminanceThreshold) {
            addFilter(luminanceThresholdFilter.value)
        }
        if (useContrast) {
            addFilter(contrastFilter.value)
        }

    }
}

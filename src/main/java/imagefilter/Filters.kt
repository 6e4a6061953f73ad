package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

/*
 * The filter module's filters as the tuning factory (FilterAdapterFactory) tells them apart, numbered 01..36.
 * 08 (saturation) and 29 (gamma) are the module's filters the test screen builds (gpufilter); 01 sharpen, 03 contrast,
 * 05 brightness and 22 black-white are the plain adjustments. Nothing builds the other numbers: they stand as
 * pass-through GPUImage filters so the factory's type switch keeps its cases.
 */
typealias FilterItem = gpufilter.FilterItem
typealias GpuFilter08 = gpufilter.GpuFilter08
typealias GpuFilter29 = gpufilter.GpuFilter29

class SharpenFilter : GPUImageSharpenFilter()

class ContrastFilter : GPUImageContrastFilter()

class BrightnessFilter : GPUImageBrightnessFilter()

/** Black-white: the luminance threshold, 0..1. */
class BlackWhiteFilter : GPUImageLuminanceThresholdFilter() {
    fun setBlackWhite(value: Float) = setThreshold(value)
}

class GpuFilter02 : GPUImageFilter()
class GpuFilter04 : GPUImageFilter()
class GpuFilter06 : GPUImageFilter()
class GpuFilter07 : GPUImageFilter()
class GpuFilter09 : GPUImageFilter()
class GpuFilter10 : GPUImageFilter()
class GpuFilter11 : GPUImageFilter()
class GpuFilter12 : GPUImageFilter()
class GpuFilter13 : GPUImageFilter()
class GpuFilter14 : GPUImageFilter()
class GpuFilter15 : GPUImageFilter()
class GpuFilter16 : GPUImageFilter()
class GpuFilter17 : GPUImageFilter()
class GpuFilter18 : GPUImageFilter()
class GpuFilter19 : GPUImageFilter()
class GpuFilter20 : GPUImageFilter()
class GpuFilter21 : GPUImageFilter()
class GpuFilter23 : GPUImageFilter()
class GpuFilter24 : GPUImageFilter()
class GpuFilter25 : GPUImageFilter()
class GpuFilter26 : GPUImageFilter()
class GpuFilter27 : GPUImageFilter()
class GpuFilter28 : GPUImageFilter()
class GpuFilter30 : GPUImageFilter()
class GpuFilter31 : GPUImageFilter()
class GpuFilter32 : GPUImageFilter()
class GpuFilter33 : GPUImageFilter()
class GpuFilter34 : GPUImageFilter()
class GpuFilter35 : GPUImageFilter()
class GpuFilter36 : GPUImageFilter()

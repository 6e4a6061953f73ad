package gpufilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/** Filter 08 of the module: colour saturation (0 grey .. 1 unchanged .. 2 vivid). */
class GpuFilter08(saturation: Float) : GPUImageSaturationFilter(saturation)

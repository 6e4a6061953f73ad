package gpufilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter

/** Filter 29 of the module: gamma (below 1 lighter, above 1 darker mid-tones). */
class GpuFilter29(gamma: Float) : GPUImageGammaFilter(gamma)

package gpufilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** Any filter the filter screens hold in their lists: a GPUImage filter. */
typealias FilterItem = GPUImageFilter

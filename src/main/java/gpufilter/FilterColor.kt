package gpufilter

import filter.GpuFilter

/** The "custom" colour filter of the filter strip: the custom adjustments at their defaults until set. */
class FilterColor : GpuFilter()

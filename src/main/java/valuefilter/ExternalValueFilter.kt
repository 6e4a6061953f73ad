package valuefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * A filter with one value that the tuning sliders set (FilterAdapterFactory), over the GPUImage filter that draws
 * it: currentValue is the value in force, pendingValue the one a slider moves to, and updateValue(from, to) hands
 * `to` to [apply], after which it is the current value.
 */
open class ExternalValueFilter(
    target: GPUImageFilter,
    initial: Float,
    private val apply: (Float) -> Unit
) : GPUImageFilterGroup(arrayListOf(target)) {
    var currentValue = initial
    var pendingValue = initial

    fun updateValue(from: Float, to: Float) {
        currentValue = to
        apply(to)
    }
}

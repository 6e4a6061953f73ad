package app.util3

/** Float layout arithmetic of the collage pages. */
object FloatUtils {
    /**
     * Where an item of size [size] starts when centred in [total] after [start]: start + (total - size) / divisor
     * (divisor 2 centres it).
     */
    @JvmStatic
    fun centerOffset(total: Float, size: Float, divisor: Float, start: Float): Float = start + (total - size) / divisor
}

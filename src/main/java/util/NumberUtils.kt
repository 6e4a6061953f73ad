package util

import java.math.BigDecimal
import java.math.RoundingMode

/** Number formatting for labels. */
object NumberUtils {
    /** [value] rounded half-up to [digits] decimal places, e.g. roundTo(2.35f, 1) = 2.4. */
    @JvmStatic
    fun roundTo(value: Float, digits: Int): Float =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toFloat()
}

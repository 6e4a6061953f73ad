package com.zaltevio.recognize.ui.view.drag

import android.graphics.PointF
import kotlin.math.sqrt

/**
 * Vector2D - Allows vector operations such as normalisation.
 *
 * 矢量运算
 */
class Vector2D : PointF() {
    fun norm() {
        // A zero-length vector divides by zero here and yields NaN components.
        val magnitude = sqrt(y.toDouble() * y + x * x).toFloat()
        x /= magnitude
        y /= magnitude
    }
}

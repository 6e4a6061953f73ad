package app.camera

import android.graphics.Point
import kotlin.math.hypot

/** Geometry of the detected document corners. */
object PointUtils {
    /** The straight-line distance between two corners, in pixels. */
    @JvmStatic
    fun distance(a: Point, b: Point): Float = hypot((a.x - b.x).toFloat(), (a.y - b.y).toFloat())
}

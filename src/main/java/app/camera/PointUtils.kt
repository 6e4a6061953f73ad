package app.camera

import android.graphics.Point

/**
 * Euclidean distance, for example (0,0) to (3,4) gives 5.
 */
fun distance(point1: Point, point2: Point): Float {
    return Math.sqrt(
        Math.pow((point1.x - point2.x).toDouble(), 2.0) +
                Math.pow((point1.y - point2.y).toDouble(), 2.0)
    ).toFloat()
}

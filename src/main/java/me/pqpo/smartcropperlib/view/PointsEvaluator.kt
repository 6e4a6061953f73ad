/*
 * Interpolates four corner points linearly for an animator, writing into one reused list of four
 * Points.
 */
package me.pqpo.smartcropperlib.view

import android.animation.TypeEvaluator
import android.graphics.Point

class PointsEvaluator : TypeEvaluator<List<Point>> {
    private val resultList = ArrayList<Point>()

    init {
        for (index in 0 until 4) {
            resultList.add(Point())
        }
    }
    /**
     * p1 may hold at most four points and p2 at least as many as p1; the same list is returned
     * each call, so keep a copy.
     */
    override fun evaluate(fraction: Float, p1: List<Point>, p2: List<Point>): List<Point> {
        var index = 0
        for (point in p1) {
            createPoint(fraction,
                point,
                p2[index],
                resultList[index++])
        }
        return resultList
    }

    private fun createPoint(
        fraction: Float,
        startPoint: Point,
        endPoint: Point,
        resultPoint: Point): Point {
        // Fraction 0.25 from x 100 to 200 gives 125; toInt truncates toward zero.
        resultPoint.x = (startPoint.x + fraction * (endPoint.x - startPoint.x)).toInt()
        resultPoint.y = (startPoint.y + fraction * (endPoint.y - startPoint.y)).toInt()
        return resultPoint
    }

}

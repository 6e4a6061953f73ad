/*
 * Judges each set of four detected corners from a live preview and reports a result code plus the
 * corners to show, through one callback. postPoints clamps the corners to the preview, then checks
 * them in a fixed order: whole-preview selection, edge tilt, nearness to the border, edge length
 * and nearness to the last accepted set. The first check that fires decides the code. Only a newly
 * accepted set replaces pointList, which later nearby results return.
 */
package me.pqpo.smartcropperlib.utils

import android.graphics.Point
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 实时裁切预览辅助类
 */

class RealTimeScanHelper(private val previewWidth: Int, private val previewHeight: Int) {

    companion object {
        const val RESULT_SCAN_NO_POINT = -1  //无点
        const val RESULT_SCAN_NEW_POINT = 0 //扫描到新的坐标点
        const val RESULT_NEARBY_POINT = 1  //找到附近的点
        const val RESULT_DISTANCE_FAR = 2  //距离太远
        const val RESULT_ANGLE_ASKEW = 3 //角度太斜
        const val RESULT_POINT_OUTSIDE = 4 //坐标点超出范围
    }

    /**
     * Last accepted corners; the callback receives this list itself, so its contents change when a
     * later set is accepted.
     */
    private val pointList = ArrayList<Point>()

    private var callback: ((Int, List<Point>) -> Unit)? = null
    private var fullSelectedPointList: ArrayList<Point>? = null

    /**
     * Clamps in place: for a 1000-wide preview, x = -5 becomes 0 and x = 1004 becomes 1000.
     */
    private fun adjustPoint(point: Point): Point {
        point.x = min(max(point.x, 0), previewWidth)
        point.y = min(max(point.y, 0), previewHeight)
        return point
    }

    /**
     * Builds the whole-preview rectangle once, ordered left-top, right-top, right-bottom,
     * left-bottom, and returns the same cached list on later calls.
     */
    private fun getFullSelectedPoints(): List<Point> {
        if (fullSelectedPointList != null) {
            return fullSelectedPointList as List<Point>
        }
        fullSelectedPointList = ArrayList()
        fullSelectedPointList?.add(Point(0, 0))
        fullSelectedPointList?.add(Point(previewWidth, 0))
        fullSelectedPointList?.add(Point(previewWidth, previewHeight))
        fullSelectedPointList?.add(Point(0, previewHeight))
        return fullSelectedPointList as List<Point>
    }

    /**
     * Every corner must lie near its preview corner, with right and bottom coordinates strictly
     * under 10 away; with width 1000, a right-top x of 991 passes and 990 fails.
     */
    private fun isFullSelectedPoints(points: List<Point>): Boolean {
        if (points.size != 4) return false
        val leftTop = points[0]
        val rightTop = points[1]
        val rightBottom = points[2]
        val leftBottom = points[3]
        //若点集无限接近最大值，则等同于不用裁切
        if (abs(leftTop.x - 0) <= 10 &&
            abs(leftTop.y - 0) <= 10 &&
            abs(rightTop.x - previewWidth) < 10 &&
            abs(rightTop.y - 0) <= 10 &&
            abs(rightBottom.x - previewWidth) < 10 &&
            abs(rightBottom.y - previewHeight) < 10 &&
            abs(leftBottom.x - 0) <= 10 &&
            abs(leftBottom.y - previewHeight) < 10
        ) {
            return true
        }
        return false
    }

    /**
     * Compares corners pairwise by index; a list not of size four gives false, so the first post,
     * with pointList empty, never counts as nearby.
     */
    private fun isPointsNearBy(list1: List<Point>, list2: List<Point>, difference: Double): Boolean {
        if (list1.size != 4 || list2.size != 4) return false
        val point1 = list1[0]
        val point2 = list1[1]
        val point3 = list1[2]
        val point4 = list1[3]

        val nPoint1 = list2[0]
        val nPoint2 = list2[1]
        val nPoint3 = list2[2]
        val nPoint4 = list2[3]

        val d1 = CropUtils.getPointsDistance(point1, nPoint1)
        val d2 = CropUtils.getPointsDistance(point2, nPoint2)
        val d3 = CropUtils.getPointsDistance(point3, nPoint3)
        val d4 = CropUtils.getPointsDistance(point4, nPoint4)

        if (d1 < difference && d2 < difference && d3 < difference && d4 < difference) {
            return true
        }
        return false
    }

    /**
     * True as soon as any single coordinate of any corner lies within about 10 pixels of the edge
     * it faces.
     */
    private fun isPointsOutside(points: List<Point>): Boolean {
        if (points.size != 4) return false
        val leftTop = points[0]
        val rightTop = points[1]
        val rightBottom = points[2]
        val leftBottom = points[3]
        //若点集贴近边界
        if (
        //LT
            abs(leftTop.x - 0) <= 10 ||
            abs(leftTop.y - 0) <= 10 ||
            //RT
            abs(rightTop.x - previewWidth) < 10 ||
            abs(rightTop.y - 0) <= 10 ||
            //RB
            abs(rightBottom.x - previewWidth) < 10 ||
            abs(rightBottom.y - previewHeight) < 10 ||
            //LB
            abs(leftBottom.x - 0) <= 10 ||
            abs(leftBottom.y - previewHeight) < 10
        ) {
            return true
        }
        return false
    }


    fun postPoints(points: List<Point>) {
        // With no callback set, the points are ignored, so setScanResultCallback must be called
        // first.
        val mCallback = this.callback ?: return
        //若出现异常情况，直接将预览界面的四个点坐标返回
        if (points.size != 4) {
            mCallback.invoke(RESULT_SCAN_NO_POINT, getFullSelectedPoints())
            return
        }

        var leftTop = points[0]
        var rightTop = points[1]
        var rightBottom = points[2]
        var leftBottom = points[3]

        // adjustPoint mutates the Point objects held by points, so the later checks on points and
        // the list passed on see clamped values.
        leftTop = adjustPoint(leftTop)
        rightTop = adjustPoint(rightTop)
        rightBottom = adjustPoint(rightBottom)
        leftBottom = adjustPoint(leftBottom)
        //若点集无限接近最大值，则等同于不用裁切
        if (isFullSelectedPoints(points)) {
            mCallback.invoke(RESULT_SCAN_NO_POINT, getFullSelectedPoints())
            return
        }

        val k1 = CropUtils.getPointsK(leftTop, rightTop)
        val k2 = CropUtils.getPointsK(leftBottom, rightBottom)
        val k3 = CropUtils.getPointsK(leftTop, leftBottom)
        val k4 = CropUtils.getPointsK(rightTop, rightBottom)

        //若边线倾斜角太大
        if (abs(k1 - k2) > 0.5 || k1 > 0.5 || k2 > 0.5 || k3 < 2 || k4 < 2) {
            mCallback.invoke(RESULT_ANGLE_ASKEW, getFullSelectedPoints())
            return
        }

        if (isPointsOutside(points)) {
            // Unlike the other rejections, this passes the detected corners rather than the whole
            // preview.
            mCallback.invoke(RESULT_POINT_OUTSIDE, points)
            return
        }

        val topDistance = CropUtils.getPointsDistance(leftTop, rightTop)
        val bottomDistance = CropUtils.getPointsDistance(rightBottom, leftBottom)

        //若上下边线太短，则代表离得太远
        if (topDistance < previewWidth * 0.3 || bottomDistance < previewWidth * 0.3) {
            mCallback.invoke(RESULT_DISTANCE_FAR, getFullSelectedPoints())
            return
        }
        val nearBy = isPointsNearBy(
            pointList, points,
            difference = min(previewWidth.toDouble(), previewHeight.toDouble()) * 0.02
        )
        if (nearBy) {
            mCallback.invoke(RESULT_NEARBY_POINT, pointList)
            return
        }
        pointList.clear()
        // The list holds the same Point objects as points, not copies.
        pointList.addAll(points)
        mCallback.invoke(RESULT_SCAN_NEW_POINT, pointList)
    }

    fun setScanResultCallback(callback: (Int, List<Point>) -> Unit) {
        this.callback = callback
    }
}

/*
 * Maps four corner points of an image into the image rotated by a given angle and returns them as
 * fractions of the rotated size. An Android Matrix rotates the points around the old center. It
 * then shifts them into the new frame, whose width and height swap after an odd number of quarter
 * turns. Finally, the list of corners is shifted left by the number of quarter turns modulo 4.
 */
package album.util

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF

/**
 * 快速计算顶点被旋转了多少度之后在旋转后的图片中的相对坐标信息的方法
 */
object PointRotator {


    /**
     * 函数方法
     *
     * @param points  待旋转的顶点，总共有4个顶点
     * @param width 旋转前图片的宽
     * @param height 旋转前图片的高
     * @param rotatedDegree 旋转的角度
     * @returns 这里的Point是在旋转之后的新图当中4个顶点的坐标占比，
     * 形象点就是0.5f,0.5f  表示的就是在旋转之后的图片中心点
     *
     */
    @JvmStatic
    fun rotatePoints(
        points: Array<Point>,
        width: Int,
        height: Int,
        rotatedDegree: Int
    ):ArrayList<PointF> {

        //旋转了90度的奇数倍时，宽高互换
        val logic = Math.abs(rotatedDegree / 90) % 2

        // For example, a 100x200 image turned 90 degrees gives a newWidth of 200 and a newHeight
        // of 100. The matrix rotates about (50,100) and translates by (50,-50), so corner (0,0)
        // maps to (200,0), or (1.0, 0.0).
        val newWidth = if (logic == 1) {
            height
        } else {
            width
        }
        //新的高度  反过来
        val newHeight = if (logic == 1) {
            width
        } else {
            height
        }

        val matrix = Matrix()
        matrix.setRotate(rotatedDegree.toFloat(), width / 2.0f, height / 2.0f)
        //平移到新图的坐标系，偏移量为新旧宽高差值的一半
        matrix.postTranslate((newWidth - width) / 2.0f, (newHeight - height) / 2.0f)

        // Holds four x,y pairs, so points may have at most four entries.
        val polygons = FloatArray(8)
        points.forEachIndexed { index, point ->
            polygons[index * 2] = point.x.toFloat()
            polygons[index * 2 + 1] = point.y.toFloat()
        }
        matrix.mapPoints(polygons)
        //偶数位保存为 list[index / 2] 的 x，奇数位保存为 y
        val list = arrayListOf(Point(), Point(), Point(), Point())

        polygons.forEachIndexed { index, fl ->
            if (index % 2 == 0) {
                // toInt truncates toward zero, so mapped coordinates lose their fraction before
                // the ratios are taken.
                list[index / 2].x =fl.toInt()
            } else {
                list[index / 2].y =fl.toInt()
            }
        }

        //按旋转的90度次数把顶点顺序循环左移
        val realDegree = Math.abs(rotatedDegree / 90)
        // The absolute value makes -90 shift the order by one place, the same as 90.
        val div = realDegree % 4

        var part1 = list.subList(div, list.size)
        var part2 = list.subList(0, div)

        // For example, one quarter turn changes [p0,p1,p2,p3] into [p1,p2,p3,p0].
        val asIterable = listOf(*part1.toTypedArray(), *part2.toTypedArray())
        val pointsConvert = ArrayList<PointF>()
        //换算为相对新宽高的比例
        asIterable.forEach {

            // Each coordinate is divided by the rotated size; for example, x 200 in a newWidth of
            // 200 gives 1.0.
            val xRatio: Float = it.x * 1.0f / newWidth
            val yRatio: Float = it.y * 1.0f / newHeight
            pointsConvert.add(PointF(xRatio, yRatio))
        }

        return pointsConvert
    }

}

/*
 * Produces four crop corners in bitmap pixel coordinates, taken from the whole image, from
 * caller-supplied fractional points, or from SmartCropper detection. When detection only finds the
 * image's own corners, a rectangle inset by 10 px is used instead. With fix set, neighbouring
 * points that lie too close together are pushed DEFAULT_PADDING apart. Every point is then passed
 * to BitmapUtils.clampPoint before the array is returned.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.util.Log
import com.zaltevio.recognize.ui.view.SmartCropImageView
import me.pqpo.smartcropperlib.SmartCropper
import kotlin.math.abs

suspend fun getCropPoints(bitmap: Bitmap, isCropAll: Boolean, pointFs: List<PointF>,fix:Boolean): Array<Point> {
    val w = bitmap.width
    val h = bitmap.height

    val points = if (isCropAll) {
        BitmapUtils.getBitmapCorners(bitmap)
    } else if (pointFs.isNotEmpty() && pointFs.size == 4) {
        Log.d("TAG", "getCropPoints() called=====================")
        Array(4){
            Point(0,0)
        }.apply {
            pointFs.forEachIndexed {index: Int, f: PointF ->
                get(index).x = (w * f.x).toInt()
                get(index).y = (h * f.y).toInt()
            }
        }
    } else {
        val detect = SmartCropper.scan(bitmap,null)
        val corners = BitmapUtils.getBitmapCorners(bitmap)
        var isEqual = true;
        // isEqual stays true only if every detected point equals the corner at the same index.
        detect.forEachIndexed{index,point->
            isEqual = isEqual && point == corners[index]
        }
        // detection only returned the full image corners: use a rectangle inset by 10px instead
        if (isEqual) arrayOf(Point(10,10),Point(w-10,10),Point(w-10,h-10), Point(10,h-10)) else detect
    }

    if (fix){
        // keep neighbouring points at least DEFAULT_PADDING apart
        val wCenter = bitmap.width/2
        val hCenter = bitmap.height/2
        // Destructuring assumes the order top-left, top-right, bottom-right, bottom-left, and the
        // Point objects in the array are changed in place.
        val (topLeft,topRight,bottomRight,bottomLeft) = points
        // If the point on the left of the pair lies past the centre line, it is moved; otherwise
        // its partner is. For example, on a 1000-px-wide bitmap with top-left x 600 and top-right
        // x 610, top-left becomes 610 - DEFAULT_PADDING.
        if (abs(topLeft.x - topRight.x) < SmartCropImageView.DEFAULT_PADDING ) {
            if (topLeft.x> wCenter){
                topLeft.x = topRight.x - SmartCropImageView.DEFAULT_PADDING
            }else{
                topRight.x =topLeft.x + SmartCropImageView.DEFAULT_PADDING
            }
        }

        if (abs(topLeft.y - bottomLeft.y) < SmartCropImageView.DEFAULT_PADDING ) {
            if (topLeft.y>hCenter){
                topLeft.y = bottomLeft.y - SmartCropImageView.DEFAULT_PADDING
            }else{
                bottomLeft.y =topLeft.y + SmartCropImageView.DEFAULT_PADDING
            }
        }

        if (abs(topRight.y - bottomRight.y) < SmartCropImageView.DEFAULT_PADDING ) {
            if (topRight.y>hCenter){
                topRight.y = bottomRight.y - SmartCropImageView.DEFAULT_PADDING
            }else{
                bottomRight.y =topRight.y + SmartCropImageView.DEFAULT_PADDING
            }
        }

        if (abs(bottomRight.x - bottomLeft.x) < SmartCropImageView.DEFAULT_PADDING ) {
            if (bottomRight.x>wCenter){
                bottomLeft.x = bottomRight.x - SmartCropImageView.DEFAULT_PADDING
            }else{
                bottomRight.x =bottomLeft.x + SmartCropImageView.DEFAULT_PADDING
            }

        }
        // clampPoint runs after the spreading, so any point moved by the padding step also goes
        // through it.
        points.forEach {
            BitmapUtils.clampPoint(bitmap, it)
        }
    }else{
        // Without fix, the points only go through clampPoint.
        points.forEach {
            BitmapUtils.clampPoint(bitmap, it)
        }
    }
    return points
}

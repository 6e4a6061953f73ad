package app.camera

import android.graphics.Point
import com.zaltevio.album.camerax.CameraFragment

/**
 * Runs on the main thread: draws the corners found in an analysed frame on the preview's scan mask,
 * scaled from the frame's pixels to the preview's (ratio), with the mask's animation.
 */
class CropPointsRunnable(
    private val fragment: CameraFragment,
    private val points: Array<Point>,
    private val ratio: Float
) : Runnable {
    override fun run() {
        fragment.scanMaskDrawable?.setCropPoints(points.toList(), true, ratio)
    }
}

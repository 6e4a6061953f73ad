/*
 * Turns raw touch events on the camera preview into calls on a GestureCallback. Each event goes
 * first to a scale detector, and goes to a gesture detector only while no pinch is in progress.
 * The scale detector reports each pinch step's factor. The gesture detector reports confirmed
 * taps, double taps, long presses and vertical flings. Every result goes through the nullable
 * callback field: with no callback set, events are still consumed and simply dropped.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.abs

/**
 * The camera preview's touch handling: a vertical fling is a swipe (up or down), a pinch scales,
 * a tap focuses, and long presses and double taps are passed on too.
 */
class GestureTouchListener(context: Context) : View.OnTouchListener {

    interface GestureCallback {
        fun onSwipe(isUp: Boolean)
        fun onScale2(scale: Float)
        fun onSingleTap(x: Float, y: Float)
        fun onLongPress2(curX: Float, distanceX: Float)
        fun onDoubleTap2(x: Float, y: Float)
    }

    var callback: GestureCallback? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            callback?.onScale2(detector.scaleFactor)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        // This fires only after the double-tap timeout passes without a second tap, so a double
        // tap reaches onDoubleTap2 and never also reports a single tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            callback?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            callback?.onDoubleTap2(e.x, e.y)
            return true
        }

        // A long press carries no movement, so distanceX is always passed as 0.
        override fun onLongPress(e: MotionEvent) {
            callback?.onLongPress2(e.x, 0f)
        }

        // Only a fling that is more vertical than horizontal counts as a swipe. Screen y grows
        // downward, so for example velocityX 200, velocityY -900, e1.y 800 and e2.y 300 gives
        // onSwipe(true), meaning up. With a null start event the fling is ignored.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 != null && abs(velocityY) > abs(velocityX)) {
                callback?.onSwipe(e2.y < e1.y)
                return true
            }
            return false
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Skipping the gesture detector during a pinch keeps two-finger moves from being read as
        // taps or flings. Returning true consumes every event, so the view keeps receiving the
        // rest of the stream.
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        return true
    }
}

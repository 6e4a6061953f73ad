/*
 * Turns touch events on a view into direct changes to its translation, scale and rotation. Each
 * event first goes through a two-finger state machine. That machine keeps a MultiTouchDetector's
 * active pointer pair, event snapshot and gesture flag up to date, and reports begin, move and end
 * to RotateScaleListener, which rotates, scales and pans the view around the fingers' focus. The
 * same event then drives a one-finger drag and a tap check. Dragging runs only while no two-finger
 * gesture is active, and every event is consumed.
 */
package app.gesture

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zaltevio.recognize.ui.view.drag.Vector2D

class MultiTouchListener : View.OnTouchListener {

    /**
     * Both callbacks fire from onTouch: onGestureReset before each drag step and each two-finger
     * move step, and onSingleTap when the last finger is released less than 100 ms after the first
     * went down.
     */
    interface GestureCallback {
        fun onGestureReset()
        fun onSingleTap(v: View, e: MotionEvent)
    }

    var callback: GestureCallback? = null
    /**
     * Wall-clock milliseconds at the last ACTION_DOWN, compared on ACTION_UP to detect a tap.
     */
    private var downTime = 0L
    /**
     * Drag anchor in the view's local coordinates, not updated on moves: event coordinates are
     * local to the view, so once the view has shifted by the finger's offset, the finger sits on
     * the anchor again.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Id of the pointer the one-finger drag follows; it becomes INVALID_POINTER_ID after up or
     * cancel, which makes findPointerIndex return -1 so later moves are ignored.
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID
    /**
     * Carries the pointer pair and gesture state across events; the drag below reads its
     * gestureActive flag, and its listener is the inner RotateScaleListener, which can reach
     * callback.
     */
    private val multiTouchHelper =
            MultiTouchDetector(RotateScaleListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Feed the two-finger gesture detector first
        val detector = multiTouchHelper
        val actionMasked = event.actionMasked
        // Each new touch sequence starts by resetting the detector, so state from an earlier
        // sequence is not carried over.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset()
        }
        // While invalidGesture is set, only the detector is skipped; the drag and tap handling
        // below still run.
        if (!detector.invalidGesture) {
            if (!detector.gestureActive) {
                when (actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // The first finger becomes activeId0, and active0MostRecent marks it as
                        // the most recently added member of the pair, which the third-finger case
                        // below relies on.
                        detector.activeId0 = event.getPointerId(0)
                        detector.active0MostRecent = true
                    }
                    MotionEvent.ACTION_UP -> detector.reset()
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        detector.prevEvent?.recycle()
                        // obtain copies the event, since the system reuses the passed object; the
                        // earlier copy is recycled first so it is not leaked.
                        detector.prevEvent = MotionEvent.obtain(event)
                        val actionIndex = event.actionIndex
                        val index0 = event.findPointerIndex(detector.activeId0)
                        detector.activeId1 = event.getPointerId(actionIndex)
                        // If the first finger is no longer in the event or sits at the new
                        // finger's index, findNewActiveIndex is asked for a pointer other than
                        // activeId1 to serve as activeId0.
                        if (index0 < 0 || index0 == actionIndex) {
                            detector.activeId0 = event.getPointerId(
                                    detector.findNewActiveIndex(event, detector.activeId1, -1))
                        }
                        detector.active0MostRecent = false
                        detector.setContext(v, event)
                        // The gesture becomes active only if the listener accepts it;
                        // RotateScaleListener always returns true here.
                        detector.gestureActive = detector.listener.onGestureBegin(v, detector)
                    }
                }
            } else {
                when (actionMasked) {
                    MotionEvent.ACTION_UP -> detector.reset()
                    MotionEvent.ACTION_MOVE -> {
                        detector.setContext(v, event)
                        // Only accept the update when the pressure ratio is above the threshold
                        if (detector.currPressure / detector.prevPressure > 0.67f
                                && detector.listener.onGestureMove(v, detector)) {
                            // prevEvent advances only when the listener returns true;
                            // RotateScaleListener.onGestureMove returns false, so with it the
                            // snapshot from the gesture's start is kept.
                            detector.prevEvent!!.recycle()
                            detector.prevEvent = MotionEvent.obtain(event)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // On cancel the listener hears the end before the detector is reset.
                        detector.listener.onGestureEnd(v, detector)
                        detector.reset()
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        // A further finger ends the current gesture and starts a new one between
                        // the most recently added finger of the old pair and the new finger: after
                        // A then B, a landing finger C makes B and C the pair.
                        detector.listener.onGestureEnd(v, detector)
                        val oldActiveId0 = detector.activeId0
                        val oldActiveId1 = detector.activeId1
                        detector.reset()
                        detector.prevEvent = MotionEvent.obtain(event)
                        detector.activeId0 = if (!detector.active0MostRecent) oldActiveId1 else oldActiveId0
                        detector.activeId1 = event.getPointerId(event.actionIndex)
                        detector.active0MostRecent = false
                        // As on the first begin, a missing or clashing activeId0 is replaced by a
                        // pointer other than activeId1.
                        if (event.findPointerIndex(detector.activeId0) < 0
                                || detector.activeId0 == detector.activeId1) {
                            detector.activeId0 = event.getPointerId(
                                    detector.findNewActiveIndex(event, detector.activeId1, -1))
                        }
                        detector.setContext(v, event)
                        detector.gestureActive = detector.listener.onGestureBegin(v, detector)
                    }
                    MotionEvent.ACTION_POINTER_UP -> {
                        val pointerCount = event.pointerCount
                        val actionIndex = event.actionIndex
                        val pointerId = event.getPointerId(actionIndex)
                        var gestureEnded: Boolean
                        // With more than two fingers down, a lifted pair member is swapped for
                        // another finger and the gesture restarts; lifting a finger outside the
                        // pair leaves the gesture running.
                        if (pointerCount > 2) {
                            val activeId0 = detector.activeId0
                            if (pointerId == activeId0) {
                                // findNewActiveIndex gets the other pair member's id and the
                                // lifted index to skip; a negative result means no replacement
                                // exists, which ends the gesture.
                                val newIndex = detector.findNewActiveIndex(event, detector.activeId1, actionIndex)
                                if (newIndex >= 0) {
                                    detector.listener.onGestureEnd(v, detector)
                                    detector.activeId0 = event.getPointerId(newIndex)
                                    detector.active0MostRecent = true
                                    detector.prevEvent?.recycle()
                                    detector.prevEvent = MotionEvent.obtain(event)
                                    detector.setContext(v, event)
                                    detector.gestureActive = detector.listener.onGestureBegin(v, detector)
                                    gestureEnded = false
                                } else {
                                    gestureEnded = true
                                }
                            } else if (pointerId != detector.activeId1) {
                                gestureEnded = false
                            } else {
                                val newIndex = detector.findNewActiveIndex(event, activeId0, actionIndex)
                                if (newIndex >= 0) {
                                    detector.listener.onGestureEnd(v, detector)
                                    detector.activeId1 = event.getPointerId(newIndex)
                                    detector.active0MostRecent = false
                                    detector.prevEvent?.recycle()
                                    detector.prevEvent = MotionEvent.obtain(event)
                                    detector.setContext(v, event)
                                    detector.gestureActive = detector.listener.onGestureBegin(v, detector)
                                    gestureEnded = false
                                } else {
                                    gestureEnded = true
                                }
                            }
                            // In every case with more than two fingers, the snapshot and context
                            // are refreshed to this event, replacing even the copy made just
                            // above.
                            detector.prevEvent!!.recycle()
                            detector.prevEvent = MotionEvent.obtain(event)
                            detector.setContext(v, event)
                        } else {
                            // With only two fingers down, lifting either one ends the gesture.
                            gestureEnded = true
                        }
                        if (gestureEnded) {
                            detector.setContext(v, event)
                            // The finger still down is whichever pair member was not lifted. The
                            // focus is set to its position before onGestureEnd, and it then
                            // becomes activeId0 so a later second finger can start a new gesture.
                            var remainingId = detector.activeId0
                            if (pointerId == remainingId) {
                                remainingId = detector.activeId1
                            }
                            val remainingIndex = event.findPointerIndex(remainingId)
                            detector.focusX = event.getX(remainingIndex)
                            detector.focusY = event.getY(remainingIndex)
                            detector.listener.onGestureEnd(v, detector)
                            detector.reset()
                            detector.activeId0 = remainingId
                            detector.active0MostRecent = true
                        }
                    }
                }
            }
        }
        // Drag and tap handling runs for every event after the detector, on the same masked
        // action.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                downTime = System.currentTimeMillis()
                activePointerId = event.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                    val x = event.getX(pointerIndex)
                    val y = event.getY(pointerIndex)
                    // The view moves by the finger's full offset from the anchor, not by the
                    // change since the last move.
                    if (!multiTouchHelper.gestureActive) {
                        callback?.onGestureReset()
                        translator.translate(v, x - startX, y - startY)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release within 100 ms of the down counts as a tap, however far the finger
                // travelled.
                if ((System.currentTimeMillis() - downTime) < 100) {
                    callback?.onSingleTap(v, event)
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Masking then shifting gives the same index as actionIndex.
                val pointerIndex =
                        event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // The drag switches to whichever of indices 0 and 1 was not lifted and
                    // re-anchors at its position so the view does not jump; with three or more
                    // fingers only those two indices are considered.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    startX = event.getX(newPointerIndex)
                    startY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
            }
        }
        // Returning true consumes every event, so the view keeps receiving the rest of each touch
        // sequence.
        return true
    }

    class ViewTranslator {
        /**
         * mapVectors applies the view's scale and rotation but not its translation, turning a
         * local offset into a parent offset; at scale 2, a 10 px local drag adds 20 px of
         * translation.
         */
        fun translate(v: View, distanceX: Float, distanceY: Float) {
            val point = floatArrayOf(distanceX, distanceY)
            v.matrix.mapVectors(point)
            v.translationX += point[0]
            v.translationY += point[1]
        }
    }

    /**
     * An inner class so it can reach callback; the values it records at begin are the reference
     * for every move of the same gesture.
     */
    inner class RotateScaleListener : MultiTouchDetector.SimpleListener() {
        var prevFocusX: Float = 0f
        var prevFocusY: Float = 0f
        val prevVector = Vector2D()

        /**
         * Records the focus and finger vector at gesture start; returning true makes onTouch mark
         * the gesture active.
         */
        override fun onGestureBegin(view: View, detector: MultiTouchDetector): Boolean {
            prevFocusX = detector.focusX
            prevFocusY = detector.focusY
            prevVector.set(detector.vector)
            return true
        }

        override fun onGestureMove(view: View, detector: MultiTouchDetector): Boolean {
            // 这里的两个参数 prevFocusX 和 prevFocusY 也就是 onGestureBegin(View, MultiTouchDetector) 中记录下的手指中心点数据。
            var prevFocusX = prevFocusX
            var prevFocusY = prevFocusY

            //    计算本次缩放值
            if (detector.scaleFactor == -1.0f) {
                // -1 is treated as not yet computed, and each computed value is stored back in the
                // detector; for example, finger offsets of (30, 40) before and (60, 80) now give
                // lengths 50 and 100, so scaleFactor is 2.
                if (detector.currLength == -1.0f) {
                    val diffX = detector.currFingerDiffX
                    val diffY = detector.currFingerDiffY.toDouble()
                    detector.currLength = Math.sqrt(diffY * diffY + diffX * diffX).toFloat()
                }
                val currLength = detector.currLength
                if (detector.prevLength == -1.0f) {
                    val diffX = detector.prevFingerDiffX
                    val diffY = detector.prevFingerDiffY.toDouble()
                    detector.prevLength = Math.sqrt(diffY * diffY + diffX * diffX).toFloat()
                }
                detector.scaleFactor = currLength / detector.prevLength
            }
            val scale = detector.scaleFactor
            //    计算本次旋转角度所需数据
            val prev = prevVector
            val cur = detector.vector
            // atan2 depends only on direction, so the result is the turn from the start vector to
            // the current one: (1, 0) at start and (0, 1) now give 90 degrees.
            prev.norm()
            cur.norm()
            // radians to degrees
            val degrees =
                    ((Math.atan2(cur.y.toDouble(), cur.x.toDouble()) -
                            Math.atan2(prev.y.toDouble(), prev.x.toDouble())) * 57.29577951308232).toFloat()
            //    计算本次移动距离
            var translateX = detector.focusX - prevFocusX
            var translateY = detector.focusY - prevFocusY
            //    设置最大缩放倍数
            val maxScale = 2.0f

            // The callback hears a reset on every move step, before the view changes.
            callback?.onGestureReset()

            // Move the pivot to the focus point while keeping the view in place
            if(view.pivotX != prevFocusX || view.pivotY != prevFocusY){
                val pos1 = floatArrayOf(0f, 0f)
                view.getMatrix().mapPoints(pos1)

                view.pivotX = prevFocusX
                view.pivotY = prevFocusY
                val pos2 = floatArrayOf(0f, 0f)
                view.getMatrix().mapPoints(pos2)
                val dx = pos2[0] - pos1[0]
                val dy = pos2[1] - pos1[1]
                view.setTranslationX(view.getTranslationX() - dx)
                view.setTranslationY(view.getTranslationY() - dy)
            }

            // Apply the movement of the focus point as translation
            val pts = floatArrayOf(translateX, translateY)
            view.getMatrix().mapVectors(pts)
            view.setTranslationX(view.getTranslationX() + pts[0])
            view.setTranslationY(view.getTranslationY() + pts[1])
            var scaleX = view.getScaleX()
            scaleX *= scale
            // The new scale is clamped to 0.5..2 and written to both axes, so scaleY always
            // follows scaleX and scaling stays uniform.
            scaleX = kotlin.math.max(0.5f, kotlin.math.min(maxScale, scaleX))
            view.setScaleX(scaleX)
            view.setScaleY(scaleX)

            var rot = view.getRotation()
            rot += degrees
            // One 360-degree step wraps the sum back into -180..180; for example, 170 + 30 = 200
            // becomes -160.
            if (rot > 180.0f)
                rot -= 360.0f
            else if (rot < -180.0f)
                rot += 360.0f
            view.setRotation(rot)

            // Returning false means onTouch does not replace the detector's prevEvent after this
            // move.
            return false

        }
    }

    /**
     * A single ViewTranslator holds no state, so every listener instance shares this one.
     */
    companion object {
        @JvmField
        val translator = ViewTranslator()
    }

}

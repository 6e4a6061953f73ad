/*
 * Tracks two pointers, chosen by the ids in activeId0 and activeId1, across a previous and a
 * current MotionEvent. From them it derives the vector between the pointers, their midpoint, the
 * time gap and the summed pressures. A caller must set prevEvent before calling setContext, which
 * copies the new event and fills the public fields. reset recycles both held events and clears the
 * ids and flags. The Listener gets onGestureEnd when setContext finds a pointer missing while
 * gestureActive is set.
 */
package app.gesture

import android.view.MotionEvent
import android.view.View
import com.zaltevio.recognize.ui.view.drag.Vector2D

/** 双指的触摸手势检测器 */
class MultiTouchDetector(val listener: Listener) {

    /**
     * Vector from the first pointer to the second in the current event; setContext zeroes it on
     * each call and leaves it zero when a pointer is missing.
     */
    val vector = Vector2D()
    /**
     * Earlier event that setContext compares against; setContext reads it but never replaces it,
     * so it must be assigned from outside.
     */
    var prevEvent: MotionEvent? = null
    /**
     * Private copy of the latest event, made in setContext and recycled by the next setContext or
     * by reset.
     */
    private var currentEvent: MotionEvent? = null

    var active0MostRecent = false
    var gestureActive = false

    var activeId0 = 0
    var activeId1 = 0

    /**
     * setContext sets this field, currLength and prevLength to -1 on each call, and nothing shown
     * computes them further.
     */
    var scaleFactor = 0f


    var focusX = 0f
    var focusY = 0f

    private var timeDelta = 0L
    var currPressure = 0f
    var prevPressure = 0f
    var currLength = 0f
    var prevLength = 0f

    var currFingerDiffX = 0f
    var currFingerDiffY = 0f

    var prevFingerDiffX = 0f

    var prevFingerDiffY = 0f

    /**
     * Set by setContext when a pointer id is absent from either event; only reset clears it.
     */
    var invalidGesture = false


    /** 回调的抽象接口 */
    interface Listener {
        fun onGestureBegin(view : View, detector: MultiTouchDetector): Boolean
        fun onGestureMove(view : View,detector: MultiTouchDetector): Boolean
        fun onGestureEnd(view : View,detector: MultiTouchDetector)
    }

    /** 空实现 */
    open class SimpleListener : Listener {
        override fun onGestureBegin(view : View, detector: MultiTouchDetector) = true
        override fun onGestureMove(view : View, detector: MultiTouchDetector) = true
        override fun onGestureEnd(view : View, detector: MultiTouchDetector) {}
    }

    /** 查找一个既不是第一个指针、也不是给定索引的指针索引 */
    fun findNewActiveIndex(event: MotionEvent, firstPointerId: Int, secondPointerId: Int): Int {
        val count = event.pointerCount
        val firstPointerIndex = event.findPointerIndex(firstPointerId)
        // Scans indices upward and returns the first one that is neither the first pointer's index
        // nor equal to secondPointerId, or -1 when none is left.
        for (i in 0 until count) {
            if (i != firstPointerIndex && i != secondPointerId) {
                return i
            }
        }
        return -1
    }

    /**
     * 从当前手势中重置所有状态。
     */
    fun reset() {
        // A recycled event goes back to the MotionEvent pool, so each reference is nulled right
        // after it is recycled.
        if (prevEvent != null) {
            prevEvent!!.recycle()
            prevEvent = null
        }
        if (currentEvent != null) {
            currentEvent!!.recycle()
            currentEvent = null
        }
        gestureActive = false
        // Ids of -1 match no pointer, so setContext marks the gesture invalid until new ids are
        // assigned.
        activeId0 = -1
        activeId1 = -1
        invalidGesture = false
    }


    /**
     * 更新手势的状态和字段
     *
     * @param view   这个手势发生的视图
     * @param event  触发此更新的移动事件
     */
    fun setContext(view : View,event: MotionEvent) {
        // 更新事件:
        if (currentEvent != null) {
            currentEvent!!.recycle()
        }
        // obtain makes a copy that stays valid after the framework reuses the caller's event.
        currentEvent = MotionEvent.obtain(event)

        // 重置控制字段
        currLength = -1f
        prevLength = -1f
        scaleFactor = -1f
        vector.set(0f, 0f)

        // 获取各杆的指针索引
        val prev = prevEvent

        // prev!! throws when prevEvent is null, so the first call needs prevEvent set beforehand.
        val prevIndex1 = prev!!.findPointerIndex(activeId0)
        val prevIndex2 = prev!!.findPointerIndex(activeId1)
        val posIndex1 = event.findPointerIndex(activeId0)
        val posIndex2 = event.findPointerIndex(activeId1)

        // If any pointer is missing, the update stops here: the vector stays zero, and the diff,
        // focus, time and pressure fields keep their earlier values.
        if (prevIndex1 < 0 || prevIndex2 < 0 || posIndex1 < 0 ||  posIndex2 < 0) {
            invalidGesture = true
            if (gestureActive) {
                listener.onGestureEnd(view,this)
            }
            return
        }


        // 读取前一次和当前这两根杆的位置
        val prev1X = prev!!.getX(prevIndex1)
        val prev1Y = prev!!.getY(prevIndex1)
        val prev2X = prev!!.getX(prevIndex2)
        val prev2Y = prev!!.getY(prevIndex2)

        val pos1X = event.getX(posIndex1)
        val pos1Y = event.getY(posIndex1)
        val pos2X = event.getX(posIndex2)
        val pos2Y = event.getY(posIndex2)



        // 计算前一次和当前两根杆之间的向量
        val vectorX = pos2X - pos1X
        val vectorY = pos2Y - pos1Y

        vector.set(vectorX, vectorY)

        this.prevFingerDiffX = prev2X - prev1X
        this.prevFingerDiffY = prev2Y - prev1Y
        this.currFingerDiffX = vectorX
        this.currFingerDiffY = vectorY

        // Midpoint of the two pointers. With pos1 at (100, 200) and pos2 at (300, 400), the vector
        // is (200, 200) and the focus is (200, 300).
        focusX = pos1X + 0.5f * vectorX
        focusY = pos1Y + 0.5f * vectorY

        // Time in milliseconds between the two events. Pressures are sums over both pointers, so
        // two fingers at 0.5 each give 1.0.
        timeDelta = event.eventTime - prev!!.eventTime
        currPressure = event.getPressure(posIndex1) + event.getPressure(posIndex2)
        prevPressure = prev!!.getPressure(prevIndex1) + prev!!.getPressure(prevIndex2)
    }
}

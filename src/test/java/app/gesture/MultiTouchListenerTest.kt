/*
 * Drives MultiTouchListener by calling onTouch directly with hand-built MotionEvents, so no real
 * gesture dispatch is involved. The photo is a bare View laid out at 100x100. The tests then read
 * back the translation and scale the listener wrote onto that view. A drag moves the photo by the
 * finger's offset, and a spread scales it by the ratio of the finger spacings, with the upper
 * clamp checked.
 */
package app.gesture

import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The collage (puzzle) moves and zooms a picked-up photo with MultiTouchListener: one finger drags
 * it, two fingers scale it around their centre, within 0.5x..2x.
 */
@RunWith(RobolectricTestRunner::class)
class MultiTouchListenerTest {

    private fun event(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        // Each pointer's id equals its array index, so the id of a finger stays the same from one
        // event to the next.
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i ->
            MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second; pressure = 1f; size = 1f }
        }
        // Down and event times are 0, and the x and y precision are 1, so the coordinates are
        // taken exactly as given.
        return MotionEvent.obtain(0L, 0L, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    private fun photo(): View = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 100, 100) }

    @Test
    fun oneFingerDragMovesThePhoto() {
        val view = photo()
        val listener = MultiTouchListener()
        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10f to 10f))
        listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 30f to 25f))
        listener.onTouch(view, event(MotionEvent.ACTION_UP, 30f to 25f))
        // The finger moved from (10, 10) to (30, 25), so the photo shifts by 30 - 10 = 20 and 25 -
        // 10 = 15.
        assertEquals(20f, view.translationX, 0.01f)
        assertEquals(15f, view.translationY, 0.01f)
    }

    @Test
    fun twoFingerSpreadScalesThePhotoAndIsCappedAtTwice() {
        val view = photo()
        val listener = MultiTouchListener()
        // The pointer index 1 is packed into the action bits, marking the second finger as the one
        // that went down.
        val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10f to 50f))
        listener.onTouch(view, event(secondDown, 10f to 50f, 90f to 50f))
        // 80 px apart, then 100 px: 1.25x
        listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 0f to 50f, 100f to 50f))
        assertEquals(1.25f, view.scaleX, 0.01f)
        assertEquals(1.25f, view.scaleY, 0.01f)
        // 80 px apart, then 400 px: 5x asked, 2x given
        listener.onTouch(view, event(MotionEvent.ACTION_MOVE, -150f to 50f, 250f to 50f))
        // The 5x asked for is clamped to the 2x upper bound.
        assertEquals(2f, view.scaleX, 0.01f)
    }
}

/*
 * Checks the tap filters the app's buttons use, with time moved by Robolectric's ShadowSystemClock
 * rather than by waiting. setOnSingleClick and bindClick are run through one shared scenario, so
 * both must keep the same 600 ms rule. RepeatClickState is checked on its own: it fires only on
 * the second of two quick taps.
 */
package app.ext

import adapter.bindClick
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The click guards every button of the app goes through: single clicks within 600 ms, double taps. */
@RunWith(RobolectricTestRunner::class)
class ClickGuardsTest {
    private fun view() = View(RuntimeEnvironment.getApplication())

    private fun advance(ms: Long) = ShadowSystemClock.advanceBy(Duration.ofMillis(ms))

    @Test
    fun singleClickGuardsDropTapsWithin600MsOfTheLastOne() {
        // Taps at 1000, 1500, 2000 and 2700 ms: the first and last run, and the middle two are
        // dropped, so runs ends at 2 for each binder.
        for (bind in listOf<(View, () -> Unit) -> Unit>({ v, f -> v.setOnSingleClick(f) }, { v, f -> v.bindClick(f) })) {
            val v = view()
            var runs = 0
            bind(v) { runs++ }
            // Moves the clock to 1000 ms so the first tap lies more than 600 ms from time zero.
            advance(1000)
            v.performClick()
            advance(500)
            v.performClick()
            // the dropped tap restarted the window: 500 ms after it is still within 600 ms
            advance(500)
            v.performClick()
            advance(700)
            v.performClick()
            assertEquals(2, runs)
        }
    }

    @Test
    fun repeatClickStateFiresOnTheSecondQuickTapOnly() {
        val v = view()
        var runs = 0
        v.setOnClickListener(RepeatClickState { runs++ })
        advance(1000)
        v.performClick()
        assertEquals(0, runs)
        advance(400)
        v.performClick()
        assertEquals(1, runs)
        // The taps at 2100 and 2800 ms are each 700 ms from the previous one, so neither pair
        // counts as quick and runs stays at 1.
        advance(700)
        v.performClick()
        advance(700)
        v.performClick()
        assertEquals(1, runs)
    }
}

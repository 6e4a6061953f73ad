@file:JvmName("ViewExtKt")

package app.ext

import ui2.ClickDispatcher
import android.view.View
import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Each call builds a new ClickState, replacing any earlier listener and its stored click time.
 */
fun View.setOnSingleClick(callback: () -> Unit) {
    setOnClickListener(ClickDispatcher(ClickState(callback)))
}

fun View.isVisible() = visibility == View.VISIBLE

/**
 * INVISIBLE keeps the view's layout space; GONE gives it up.
 */
fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** The same as setVisibleOrGone, under the shorter name some callers use. */
fun View.visibleOrGone(isVisible: Boolean) = setVisibleOrGone(isVisible)

/** The same as setVisibleOrInvisible, under the shorter name some callers use. */
fun View.visibleOrInvisible(isVisible: Boolean) = setVisibleOrInvisible(isVisible)

fun SeekBar.setOnProgressChanged(callback: (progress: Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

        // Also fires for progress set from code, unlike setOnUserProgressChanged.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = callback(progress)
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        // Reports the end of a drag to Sensors analytics as a view click.
        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    })
}

fun SeekBar.setOnUserProgressChanged(callback: (progress: Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Skips changes made by setProgress in code, so updating the bar never re-triggers
            // callback.
            if (fromUser) {
                callback.invoke(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    })
}

/**
 * VISIBLE when true, GONE when false; reads true only while the view is VISIBLE.
 */
@set:JvmName("assignVisibleOrGone")
var View.visibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisibleOrGone(value)

/**
 * VISIBLE when true, INVISIBLE when false; reads true only while the view is VISIBLE.
 */
@set:JvmName("assignVisibleOrInvisible")
var View.visibleOrInvisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisibleOrInvisible(value)

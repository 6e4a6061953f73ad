/*
 * Wheel listener that ignores scroll start, item selection and in-progress scrolling, and calls
 * callback with the final position only when a scroll finishes.
 */
package app.ui.dialog

import app.measure.ui.WheelScrollListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

class WheelSelectionListener(val callback:(Int)->Unit) : WheelScrollListener {
    override fun onScrollStarted(view: WheelView?) {
    }

    override fun onItemSelected(view: WheelView?, position: Int) {
    }

    override fun onScrolling(view: WheelView?, position: Int) {
    }

    override fun onScrollFinished(view: WheelView?, position: Int) {
        callback(position)
    }
}

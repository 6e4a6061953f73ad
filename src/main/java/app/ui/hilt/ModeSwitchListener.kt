/*
 * Handles the spring switch that picks the capture mode: left selects single-shot mode and right
 * continuous mode. Each toggle shows a toast, sets one of two mode labels, records a camera event
 * and stores the choice in settings.
 */
package app.ui.hilt

import app.settings.SettingsStore
import app.common3.EventTracker
import app.common3.UiLabels
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment
import com.zaltevio.recognize.ui.view.SpringSwitchButton

class ModeSwitchListener(
    val fragment: MainFunctionFragment
) : SpringSwitchButton.OnToggleListener {

    override fun onToggle(left:Boolean) {
        val tip = fragment.getString(if (left) {
            R.string.mode_ticket
        } else {
            R.string.more_mode
        })
        fragment.toast.show(tip)
        UiLabels.labelFour = if (left) "单张拍摄" else "连续拍摄"
        // The event is tracked only when the fragment has a current helper, whose funcName is used
        // as the page.
        fragment.currentHelper?.let {
            EventTracker.trackView("相机", label = tip, page = it.funcName)
        }
        SettingsStore.singleShotMode = left
    }

}

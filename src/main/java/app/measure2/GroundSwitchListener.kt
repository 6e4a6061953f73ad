/*
 * Each toggle repopulates the fragment's dialog maps, sets the measure mode to groundOn or
 * groundOff, then resets measuring.
 */
package app.measure2

import com.bravotra.mesurecore.bean.MeasureMode
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment
import com.zaltevio.recognize.ui.view.SpringSwitchButton

/**
 * 是否地平线上的监听
 * */
class GroundSwitchListener(val fragment: AutoMeasureFragment) : SpringSwitchButton.OnToggleListener{

    override fun onToggle(checked: Boolean) {
        fragment.populateDialogMaps()
        fragment.measureFragment.mode =
            if (checked) MeasureMode.groundOn else MeasureMode.groundOff
        // Reset comes after the mode is set, so measuring restarts under the new mode.
        fragment.measureFragment.reset()
    }
}

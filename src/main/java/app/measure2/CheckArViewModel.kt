package app.measure2

import com.zaltevio.recognize.ui.fragment.area.CheckArScopeBlock

/**
 * View model of the AR check screen: the AR state and step of AreaMeasureViewModel, filled by
 * CheckArScopeBlock (a 200 ms wait, then ARCore's or AR Engine's availability).
 */
class CheckArViewModel : AreaMeasureViewModel() {

    fun checkAr(isHuawei: Boolean) {
        launchInScope(block = CheckArScopeBlock(this, isHuawei))
    }
}

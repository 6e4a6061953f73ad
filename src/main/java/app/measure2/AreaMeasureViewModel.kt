/*
 * Holds an ArState and an integer step as MutableLiveData that holders may set and observe.
 */
package app.measure2

import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.ui.fragment.area.ArState

open class AreaMeasureViewModel: BaseViewModel() {
    val arStateLiveData = MutableLiveData<ArState>()
    val stepLiveData = MutableLiveData<Int>()
}

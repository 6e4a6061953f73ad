/*
 * Holds the chosen payment method as read-only LiveData for observers.
 */
package app.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.model.bean.RCPayWay

class PayWayViewModel : BaseViewModel() {

    private val _payWay = MutableLiveData<RCPayWay>()
    val payWay: LiveData<RCPayWay> get() = _payWay

    fun selectPayWay(payWay: RCPayWay) {
        // Setting value directly means this must be called on the main thread.
        _payWay.value = payWay
    }
}

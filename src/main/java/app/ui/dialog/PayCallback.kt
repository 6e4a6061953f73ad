/*
 * Reports the chosen payment way with its VIP package, and requests to close.
 */
package app.ui.dialog

import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.RCPayWay

interface PayCallback {
    fun onPaySelected(payWay: RCPayWay, pack: VipPackage)
    fun close()
}

/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry serves),
 * under the name the app's code gives it: the AppLog instance. It keeps the observers and the config it is started
 * with and reports no device id; no event leaves the device.
 */
package sdkimpl

import android.content.Context
import app.sdk.AppConfig2
import app.sdk.ConfigCallback
import app.sdk.MessageHandler
import app.sdk.SdkCore

class SdkInstanceImpl : SdkCore {
    var encryptEnabled = false
    var callback: Any? = null
    var config: AppConfig2? = null
    val eventObservers = ArrayList<MessageHandler>()
    val dataObservers = ArrayList<ConfigCallback>()

    fun addEventObserver(observer: MessageHandler) {
        eventObservers.add(observer)
    }

    fun addDataObserver(observer: ConfigCallback) {
        dataObservers.add(observer)
    }

    fun init(context: Context, config: AppConfig2) {
        this.config = config
    }

    override fun setMessageHandler(handler: MessageHandler) = addEventObserver(handler)

    override fun setConfigCallback(callback: ConfigCallback) = addDataObserver(callback)

    override fun getSdkName(): String = ""
}

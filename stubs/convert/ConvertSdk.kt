/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry serves),
 * under the name the app's code gives it: the convert SDK's singleton (BDConvert). It holds the app context, the
 * click-id broadcast manager and the receiver the click ids go to; nothing is sent anywhere.
 */
package convert

import android.content.Context
import broadcast.StickyBroadcastManager
import com.bytedance.ads.convert.IClickIdReceiver

class ConvertSdk {
    var context: Context? = null
    var broadcastManager: StickyBroadcastManager? = null

    /** Receives the click ids the sticky broadcast brings. */
    val broadcastCallback: IClickIdReceiver = ClickIdReceiverImpl(this)

    class ClickIdReceiverImpl(@JvmField val owner: ConvertSdk) : IClickIdReceiver

    object Holder {
        val instance = ConvertSdk()
    }

    companion object {
        /** When the SDK was started (ms), sent as sdk_init_time with the launch event. */
        @JvmField
        var initTime = 0L
    }
}

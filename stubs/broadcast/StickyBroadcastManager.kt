/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry
 * serves), under the name the app's code gives it: listens for the sticky broadcast an ad app sends with the click id.
 * The receiver here takes the broadcast and passes nothing on.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bytedance.ads.convert.IClickIdReceiver

class StickyBroadcastManager(val context: Context, val callback: IClickIdReceiver?) {
    var receiver: BroadcastReceiver? = null

    inner class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }
}

/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry serves),
 * under the name the app's code gives it: reads the ad click id from the APK's channel block. A build without one
 * (as here) gives an empty result.
 */
package clicksource

import android.content.Context

object ClickIdReader {
    class Result {
        var clickId: Any? = null
        var clickIdNature: Any? = null
        var channel: Any? = null
        fun clickIdSource(): String? = null
    }

    fun read(context: Context): Result = Result()
}

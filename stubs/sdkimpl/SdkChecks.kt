/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry serves),
 * under the name the app's code gives it: logs a message when a condition holds and returns the condition.
 */
package sdkimpl

import android.util.Log

object SdkChecks {
    fun reportIf(condition: Boolean, message: String): Boolean {
        if (condition) Log.w("AppLog", message)
        return condition
    }
}

/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry serves),
 * under the name the app's code gives it (SdkCore): the AppLog entry point with its default instance.
 */
package sdkimpl

object AppLog {
    @JvmField
    val defaultInstance = SdkInstanceImpl()

    @JvmField
    var initialized = false

    fun sdkVersion(): String = "6.16.9"
}

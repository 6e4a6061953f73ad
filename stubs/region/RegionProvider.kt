/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR that no registry serves),
 * under the name the app's code gives it: the region listener handed to the AppLog config. None here.
 */
package region

import app.sdk.EventPayload

object RegionProvider {
    val listener: EventPayload? = null
}

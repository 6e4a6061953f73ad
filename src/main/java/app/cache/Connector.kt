/*
 * Contract for attaching device info and building a ResponseHandler from an event name, value and
 * two optional lists.
 */
package app.cache

import app.device2.DeviceInfo

interface Connector {
    fun attach(deviceInfo: DeviceInfo)

    fun create(
        eventName: String,
        value: Int,
        units: List<String>?,
        options: List<Number>?
    ): ResponseHandler
    
    companion object {
        const val DEFAULT_ID = 0
    }
}

/*
 * Builds a signed request body from the device id, a time-offset-adjusted timestamp in seconds and
 * a fixed product string.
 */
package com.zaltevio.recognize.model.bean

import com.zaltevio.recognize.utils.AppUtil
import com.zaltevio.recognize.utils.ConvertObjectToMap
import app.settings.SettingsStore
import okhttp3.RequestBody

/**
 * Defaults are evaluated at construction, so the timestamp reflects when the instance was created,
 * not when toRequestBody runs.
 */
data class CloudControlRequest(
        val deviceid: String = AppUtil.getUniqueId(),
        val timestamp: Int = ((System.currentTimeMillis() + SettingsStore.getTimeOffset()) / 1000).toInt(),
        val productinfo: String = "10420B80BA5A009A1B77135AEB486BAE0C05A294ED83AD5B8C7AC09A4DAAE781"
) {
    fun toRequestBody(): RequestBody {
        return ConvertObjectToMap.toSignedBody(this)
    }
}

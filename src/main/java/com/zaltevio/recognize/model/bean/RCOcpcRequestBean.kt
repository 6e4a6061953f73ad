/*
 * Builds a JSON request body that identifies this install: platform "2", a device id from AppUtil,
 * the app package name and the stored oaid.
 */
package com.zaltevio.recognize.model.bean

import com.google.gson.Gson
import com.zaltevio.recognize.utils.AppUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.settings.SettingsStore
import app.util.FontUtils

data class RCOcpcRequestBean(
    var hd_app_platform: String = "2",
    var android_id: String = AppUtil.getUniqueId(),
    var hd_app_id: String = FontUtils.appContext.packageName,
    var oaid: String = SettingsStore.oaid
) {
    /**
     * Defaults are read when each instance is created, and a new Gson serializes every field.
     */
    fun toRequestBody(): RequestBody {
        return Gson().toJson(this).toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    }
}

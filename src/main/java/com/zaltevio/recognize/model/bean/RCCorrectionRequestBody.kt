/*
 * A request body holding a list of texts and an optional user token, sent as a signed request
 * body.
 */
package com.zaltevio.recognize.model.bean

import android.text.TextUtils
import app.settings.SettingsStore
import com.zaltevio.recognize.utils.ConvertObjectToMap
import okhttp3.RequestBody

/**
 * The token defaults to the stored user token only for a VIP user whose token is not empty,
 * otherwise null.
 */
data class RCCorrectionRequestBody(val textlist: ArrayList<String>, var usertoken: String? = if (SettingsStore.user.isVip && !TextUtils.isEmpty(SettingsStore.user.usertoken)) SettingsStore.user.usertoken else null,

    ) : RCBaseRequestBean() {
    override fun toRequestBody(): RequestBody {
        return ConvertObjectToMap.toSignedBody(this)
    }
}

/*
 * Requests an SMS verification code, calling verifySmsSafe when no image code is given and
 * verifySms otherwise, with both branches reading the shared SettingsStore.user state to decide
 * whether to attach the user token.
 */
package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import app.api2.UserService
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCApiData

/**
 * 获取短信验证码
 */
suspend fun getSmsCodeRequest(
    userApi: UserService, account: String, verifytype: String,imageCode:String?
): RCApiData =
    if (TextUtils.isEmpty(imageCode)) userApi.verifySmsSafe(
        account,
        verifytype,
        if (SettingsStore.user.needBindVirtual() && !TextUtils.isEmpty(SettingsStore.user.usertoken)) {
            // The token is sent only when the user needs a virtual binding and already holds a
            // non-empty token; otherwise null is passed.
            SettingsStore.user.usertoken
        } else null
    )
    else userApi.verifySms(
        account,
        imageCode!!,
        verifytype,
        if (SettingsStore.user.needBindVirtual() && !TextUtils.isEmpty(SettingsStore.user.usertoken)) {
            // Same token rule as the other branch; imageCode!! cannot throw here because isEmpty
            // has already sent null to the first call.
            SettingsStore.user.usertoken
        } else null
    )

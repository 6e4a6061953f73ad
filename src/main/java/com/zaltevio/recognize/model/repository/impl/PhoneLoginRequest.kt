/*
 * Logs in with a phone number and SMS code, adding the image code only when one is present.
 */
package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import app.api2.UserService
import com.zaltevio.recognize.model.bean.RCApiUser

/**
 * 手机号登录
 */
suspend fun phoneLoginRequest(
    userApi: UserService,
    account: String,
    smsCode: String,
    imageCode: String?
): RCApiUser {
    // A null or empty imageCode selects loginQuickSafe, so the non-null assertion in the other
    // branch never fails.
    return if (TextUtils.isEmpty(imageCode)) userApi.loginQuickSafe(
        account, smsCode, 1
    ) else userApi.loginQuick(
        account, smsCode, imageCode!!, 1
    )
}

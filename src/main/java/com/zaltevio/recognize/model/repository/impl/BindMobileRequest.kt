/*
 * Binds another account to the current user, choosing between two UserService calls depending on
 * whether an image verification code was supplied.
 */
package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import app.api2.UserService
import com.zaltevio.recognize.model.bean.RCApiUser

/**
 * 绑定手机号
 */
suspend fun bindMobileRequest(
    userApi: UserService,
    account: String,
    userToken: String,
    bindaccount: String,
    smsCode: String,
    imgCode: String?
): RCApiUser {
    // 如果图形验证码为空的话
    return if (TextUtils.isEmpty(imgCode))
        // TextUtils.isEmpty is true for both null and empty strings, so a null imgCode always
        // takes this branch and the imgCode!! below cannot throw.
        userApi.bindAccountSafe(account, userToken, bindaccount, smsCode, "0")
    else userApi.bindAccount(
        account, userToken, bindaccount, smsCode, imgCode!!, "0"
    )
}

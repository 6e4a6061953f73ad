/*
 * Starts a payment by creating an app order for the given pp value and payment way.
 */
package com.zaltevio.recognize.model.repository.impl

import app.api2.UserService
import com.zaltevio.recognize.model.bean.RCPayTypeBean
import com.zaltevio.recognize.model.bean.RCPayWay
import com.zaltevio.recognize.model.bean.RCPostPayBean

/**
 * 支付支付方式
 */
suspend fun startPayRequest(
    userApi: UserService, pp: String, payWay: RCPayWay
): RCPayTypeBean {
    // Both values are wrapped in RCPostPayBean and converted to a request body, and payWay
    // contributes only its value field.
    return userApi.createAppOrder(
        RCPostPayBean(
            pp, payWay.value
        ).toRequestBody()
    )
}

package com.zaltevio.recognize.model.bean

/**
 * Payment method of an order; value is the paymethod sent with it.
 */
enum class RCPayWay(val value: String) {
    ALI("alipay"),
    WECHAT("wxpay")
}

package com.zaltevio.recognize.model.bean

/**
 * An order created for a payment method: its number, the Alipay order string (paygateway) and the
 * WeChat pay parameters (payappurl).
 */
class RCPayTypeBean(
    var orderno: String = "",
    var paygateway: String = "",
    var payappurl: RCWechatInfo = RCWechatInfo()
) : RCApiData()

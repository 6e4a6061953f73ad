package com.zaltevio.recognize.model.bean

/**
 *
 * 微信分配的AppId
 */
data class RCWeChatAppId(
    var appid: String
) : RCApiData()

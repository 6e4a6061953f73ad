package com.zaltevio.recognize.model.bean

/**
 * A new payment order (api/v4/payorderparm): its order number (paypack) and price.
 */
class RCPayParamBean(
    var paypack: String = "",
    var orderprice: Float = 0f
) : RCApiData()

package com.zaltevio.recognize.model.bean

/**
 * Outcome of a payment as reported to the cashier; message is the text the cashier shows for it.
 */
enum class RCPayStatus(val message: String) {
    SUCCESS("支付成功"),
    CANCEL("支付已取消"),
    FAIL("支付失败")
}

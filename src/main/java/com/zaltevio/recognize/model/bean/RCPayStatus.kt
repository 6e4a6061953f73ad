package com.zaltevio.recognize.model.bean

/**
 * Outcome of a payment as reported to the cashier.
 */
enum class RCPayStatus {
    SUCCESS,
    CANCEL,
    FAIL
}

/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR
 * that no registry serves). The carrier unique-id (UAID) lookup. Carrier gateways cannot be
 * reached here: every lookup answers a record that carries only the "not fetched" error code.
 */
package com.bytedance.ad.common.uaid.identity

import android.content.Context
import app.network.ReportRecord

object UAIDDelegate {

    /** Error code of a record that holds no UAID. */
    const val ERROR_NOT_FETCHED = "-11128"

    fun interface UAIDCallback {
        fun onResult(record: ReportRecord)
    }

    /** Waits at most [timeoutMs]; here the answer is immediate. */
    fun getUAIDInfoSync(context: Context?, timeoutMs: Long): ReportRecord = ReportRecord(ERROR_NOT_FETCHED)

    fun getUAIDInfoAsync(context: Context?, callback: UAIDCallback?) {
        callback?.onResult(ReportRecord(ERROR_NOT_FETCHED))
    }
}

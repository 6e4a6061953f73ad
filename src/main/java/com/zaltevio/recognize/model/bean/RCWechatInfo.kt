/*
 * Parcelable WeChat Pay call bundle of seven strings, all defaulting to empty; package needs
 * backticks because it is a Kotlin keyword.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *
 * 微信支付的调用包
 */
@Parcelize
data class RCWechatInfo(
        var appid: String = "",
        var noncestr: String = "",
        var `package`: String = "",
        var partnerid: String = "",
        var prepayid: String = "",
        var timestamp: String = "",
        var sign: String = ""
) : Parcelable {

    /**
     * Zero means no file descriptors are flagged in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}

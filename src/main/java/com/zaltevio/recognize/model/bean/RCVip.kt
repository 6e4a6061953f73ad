/*
 * Parcelable VIP member record; auth_type and auth_value default to empty and zero.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *
 * VIP会员数据类
 */
@Parcelize
data class RCVip(
        var id: String,
        var auth_type: String = "",
        var auth_value: Long = 0
) : Parcelable {

    /**
     * Zero means no file descriptors are flagged in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Moves an upload point's task tag, task token and timestamp through an Android Parcel and back,
 * so writeToParcel and createFromParcel must keep the same field order.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 上传点参数
 */
data class RCUploadPointPar(var tasktag: String, var tasktoken: String, var timestamp: Int) : RCApiData(),
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is tag, token, timestamp; createFromParcel reads it back in this same order.
        parcel.writeString(tasktag)
        parcel.writeString(tasktoken)
        parcel.writeInt(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCUploadPointPar> {
        override fun createFromParcel(parcel: Parcel): RCUploadPointPar {
            // A null string read here throws a NullPointerException because of the non-null
            // assertion.
            return RCUploadPointPar(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<RCUploadPointPar?> {
            return arrayOfNulls(size)
        }
    }

}

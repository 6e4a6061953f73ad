/*
 * Carries one free-time count across Parcel boundaries by writing a single Int and reading it back
 * in the same order.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CloudControlData(
    val freeTime: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(freeTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloudControlData> {
        override fun createFromParcel(parcel: Parcel): CloudControlData {
            // Reads the Int written by writeToParcel, so any new field must be written and read in
            // matching order.
            return CloudControlData(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CloudControlData?> {
            return arrayOfNulls(size)
        }
    }
}

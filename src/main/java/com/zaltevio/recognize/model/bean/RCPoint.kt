/*
 * Holds an integer x,y point that can travel in an Android Parcel, written and read as two ints in
 * the same order.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCPoint(val x: Int, val y: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCPoint> = object : Parcelable.Creator<RCPoint> {
            override fun createFromParcel(parcel: Parcel): RCPoint {
                // Kotlin evaluates arguments left to right, so the first int read becomes x,
                // matching the write order in writeToParcel.
                return RCPoint(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RCPoint?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(x)
        out.writeInt(y)
    }
}

/*
 * Describes a rectangle by its left and top position plus width and height, every field defaulting
 * to 0, so RCLocation() is an empty box at the origin. Being Parcelable, it can be sent through a
 * Bundle and rebuilt by CREATOR.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCLocation(val left: Int = 0, val top: Int = 0, val width: Int = 0, val height: Int = 0) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order left, top, width, height must match the four readInt calls in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(left)
        out.writeInt(top)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCLocation> {
            override fun createFromParcel(parcel: Parcel): RCLocation {
                return RCLocation(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            // Returns an array of nulls that the framework fills in when unparcelling a list.
            override fun newArray(size: Int): Array<RCLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

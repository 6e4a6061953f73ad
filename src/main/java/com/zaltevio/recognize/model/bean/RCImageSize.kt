/*
 * Carries an image's current width and height, its original width and height, and a rotation
 * angle. Being Parcelable, it can be placed in a Bundle or Intent and rebuilt on the other side by
 * CREATOR.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCImageSize(val width: Int, val height: Int, val originWidth: Int, val originHeight: Int, val angle: Float): Parcelable {
    override fun describeContents() = 0

    /**
     * Writes four ints then a float; createFromParcel reads them back in this same order, so
     * adding or moving a field must change both places or the values shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
        out.writeInt(originWidth)
        out.writeInt(originHeight)
        out.writeFloat(angle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCImageSize> {
            override fun createFromParcel(parcel: Parcel): RCImageSize {
                return RCImageSize(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<RCImageSize?> {
                return arrayOfNulls(size)
            }
        }
    }
}

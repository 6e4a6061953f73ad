/*
 * Carries three nullable strings and packs them into an Android Parcel so the object can be passed
 * between components.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BaikeInfo(
    val baike_url: String?,
    val description: String?,
    val image_url: String?
) : Parcelable {

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order. createFromParcel reads them back in that same order,
     * so changing one side alone silently swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(baike_url)
        out.writeString(description)
        out.writeString(image_url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaikeInfo> {
            override fun createFromParcel(parcel: Parcel): BaikeInfo {
                return BaikeInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BaikeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

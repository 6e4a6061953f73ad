/*
 * Parcelable RCApiData subtype whose only value is the image string. Parceling writes and reads
 * that one string.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class OldPhotoRepairResponse(
    val image: String
) : RCApiData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<OldPhotoRepairResponse> {
        override fun createFromParcel(parcel: Parcel): OldPhotoRepairResponse {
            // A null string in the parcel makes the !! throw, since the constructor requires a
            // non-null image.
            return OldPhotoRepairResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OldPhotoRepairResponse?> {
            return arrayOfNulls(size)
        }
    }
}

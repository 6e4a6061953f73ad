/*
 * Carries an upload reply, an int done value and a url, as an RCApiData that can be parceled. It
 * is written and read in the same order, the int first and then the string.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class UploadPhotoChuckResponse(
    val done: Int,
    val url: String
): RCApiData(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(done)
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadPhotoChuckResponse> {
        override fun createFromParcel(parcel: Parcel): UploadPhotoChuckResponse {
            // Order must match writeToParcel, and a null url string throws on !!.
            return UploadPhotoChuckResponse(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UploadPhotoChuckResponse?> {
            return arrayOfNulls(size)
        }
    }
}

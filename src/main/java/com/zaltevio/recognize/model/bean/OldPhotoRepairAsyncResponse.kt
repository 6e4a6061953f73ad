/*
 * Parcelable RCApiData subtype holding a single non-null task_id string, which is written and read
 * as one string.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class OldPhotoRepairAsyncResponse(
    val task_id: String
) : RCApiData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(task_id)
    }

    companion object CREATOR : Parcelable.Creator<OldPhotoRepairAsyncResponse> {
        override fun createFromParcel(parcel: Parcel): OldPhotoRepairAsyncResponse {
            // The !! throws if the parcel holds a null string. writeToParcel cannot produce one,
            // because task_id is non-null.
            return OldPhotoRepairAsyncResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OldPhotoRepairAsyncResponse?> {
            return arrayOfNulls(size)
        }
    }
}

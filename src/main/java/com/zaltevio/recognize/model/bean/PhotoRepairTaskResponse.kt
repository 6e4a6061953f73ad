/*
 * Carries a task id, video URL and cover URL as an RCApiData payload that can pass through an
 * Android Parcel.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PhotoRepairTaskResponse(
    val task_id: String,
    val video_url: String,
    val cover_url: String
) : RCApiData(), Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the three strings in constructor order, and CREATOR must read them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            writeString(task_id)
            writeString(video_url)
            writeString(cover_url)
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoRepairTaskResponse> {
            // Each readString result is forced non-null, so a missing or null entry throws.
            override fun createFromParcel(parcel: Parcel): PhotoRepairTaskResponse =
                with(parcel) {
                    PhotoRepairTaskResponse(
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }

            override fun newArray(size: Int): Array<PhotoRepairTaskResponse?> = arrayOfNulls(size)
        }
    }

}

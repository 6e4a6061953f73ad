/*
 * Holds an ID-photo result that extends RCApiData and can be parcelled. photo_size is written as a
 * count followed by each element, and createFromParcel reads these back in the same order into an
 * ArrayList.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class IdPhotoResponse(
    val source_id: Int,
    val photo_spec: Int,
    val photo_image: String,
    val photo_size: List<Int>
) : RCApiData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(source_id)
        parcel.writeInt(photo_spec)
        parcel.writeString(photo_image)
        // The length prefix tells createFromParcel how many ints to read, so an empty list writes
        // 0 and reads back empty.
        parcel.writeInt(photo_size.size)
        photo_size.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdPhotoResponse> {
        override fun createFromParcel(parcel: Parcel): IdPhotoResponse {
            val sourceId = parcel.readInt()
            val photoSpec = parcel.readInt()
            val photoImage = parcel.readString()!!
            val size = parcel.readInt()
            val photoSize = ArrayList<Int>(size)
            for (i in 0 until size) {
                photoSize.add(parcel.readInt())
            }
            return IdPhotoResponse(sourceId, photoSpec, photoImage, photoSize)
        }

        override fun newArray(size: Int): Array<IdPhotoResponse?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Wraps the list of SpecInfo specifications as an RCApiData response that can be parcelled. It
 * writes an item count followed by each item, and reads the same count back to rebuild the list.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *证照规格数据
 */
data class SpecResp(
    val data: List<SpecInfo>,
) : RCApiData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many items to read; an empty list writes 0
        // and reads back empty.
        parcel.writeInt(data.size)
        data.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecResp> {
        override fun createFromParcel(parcel: Parcel): SpecResp {
            val size = parcel.readInt()
            val data = ArrayList<SpecInfo?>(size)
            for (index in 0 until size) {
                // SpecResp's class loader is passed so the parcel can find the SpecInfo class when
                // rebuilding each item.
                val specInfo = parcel.readParcelable<SpecInfo>(SpecResp::class.java.classLoader)
                data.add(specInfo)
            }
            @Suppress("UNCHECKED_CAST")
            return SpecResp(data as List<SpecInfo>)
        }

        override fun newArray(size: Int): Array<SpecResp?> {
            return arrayOfNulls(size)
        }
    }
}

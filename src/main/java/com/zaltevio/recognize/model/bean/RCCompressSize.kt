package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Byte sizes of a PDF's images at the three compression levels (quality 100, 80 and 50), summed
 * while the PDF is written; all 0 until then.
 */
data class RCCompressSize(
    var level1Size: Long = 0L,
    var level2Size: Long = 0L,
    var level3Size: Long = 0L
) : Parcelable {

    fun reset() {
        level1Size = 0L
        level2Size = 0L
        level3Size = 0L
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(level1Size)
        out.writeLong(level2Size)
        out.writeLong(level3Size)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCCompressSize> {
            override fun createFromParcel(parcel: Parcel) =
                RCCompressSize(parcel.readLong(), parcel.readLong(), parcel.readLong())

            override fun newArray(size: Int): Array<RCCompressSize?> = arrayOfNulls(size)
        }
    }
}

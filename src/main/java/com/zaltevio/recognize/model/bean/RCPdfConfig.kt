package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Settings of a picture-to-PDF record: page size and direction, the written file, its password,
 * the user's watermark (mask), whether the free-version mark (ad mask) is drawn, and the chosen
 * compression level (0..2) with the sizes each level gives.
 */
data class RCPdfConfig(
    var size: RCPdfSize = RCPdfSize.Auto,
    var direction: RCPdfDirection = RCPdfDirection.Auto,
    var pdfPath: String = "",
    var password: String = "",
    var mask: RCMask? = null,
    var haveUserMask: Boolean = false,
    var haveAdMask: Boolean = true,
    var compressLevel: Int = 0,
    var compressSize: RCCompressSize = RCCompressSize(),
    /** Names the function the upgrade page is opened for. */
    var key: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(size.name)
        out.writeString(direction.name)
        out.writeString(pdfPath)
        out.writeString(password)
        if (mask == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mask!!.writeToParcel(out, flags)
        }
        out.writeInt(if (haveUserMask) 1 else 0)
        out.writeInt(if (haveAdMask) 1 else 0)
        out.writeInt(compressLevel)
        compressSize.writeToParcel(out, flags)
        out.writeString(key)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCPdfConfig> {
            override fun createFromParcel(parcel: Parcel) = RCPdfConfig(
                RCPdfSize.valueOf(parcel.readString()!!),
                RCPdfDirection.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else RCMask.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                RCCompressSize.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<RCPdfConfig?> = arrayOfNulls(size)
        }
    }
}

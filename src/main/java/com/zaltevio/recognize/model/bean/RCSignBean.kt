package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A signature placed on a page: the signature image (id, path, size), its placement matrix
 * (floatArray, 9 values, null until placed) for a page pageWidth x pageHeight wide, its elevation
 * (elf, later signs on top) and whether it is being edited.
 */
data class RCSignBean(
    var id: String = "",
    var path: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var floatArray: FloatArray? = null,
    var elf: Float = 0f,
    var isEdit: Boolean = false,
    var pageWidth: Int = 0,
    var pageHeight: Int = 0
) : Parcelable {

    val signId: String get() = id

    /** The accessors under the names the sign view calls. */
    @JvmName("pathOf") fun getPath(): String = path
    @JvmName("floatArrayOf") fun getFloatArray(): FloatArray? = floatArray
    @JvmName("storeFloatArray") fun setFloatArray(values: FloatArray?) { floatArray = values }
    @JvmName("storeElf") fun setElf(elevation: Float) { elf = elevation }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(path)
        out.writeInt(width)
        out.writeInt(height)
        out.writeFloatArray(floatArray)
        out.writeFloat(elf)
        out.writeInt(if (isEdit) 1 else 0)
        out.writeInt(pageWidth)
        out.writeInt(pageHeight)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCSignBean> {
            override fun createFromParcel(parcel: Parcel) = RCSignBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createFloatArray(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<RCSignBean?> = arrayOfNulls(size)
        }
    }
}

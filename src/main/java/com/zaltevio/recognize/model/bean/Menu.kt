/*
 * Parcelable menu entry made of a name resource id, an icon id and an RCOcrType, parceled as two
 * ints followed by the enum constant's name.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Menu(

    val nameRes: Int,
    val icon: Int,
    val ocrType: RCOcrType

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            // Reads the values back in write order. valueOf throws if the stored name matches no
            // RCOcrType constant, and !! throws on a null string.
            return Menu(parcel.readInt(), parcel.readInt(), RCOcrType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nameRes)
        parcel.writeInt(icon)
        parcel.writeString(ocrType.name)
    }
}

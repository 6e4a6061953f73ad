/*
 * Holds image-filter settings and parcels them between Android components; createFromParcel must
 * read fields in the same order writeToParcel writes them, and isDefaultValue checks the values
 * against the constructor defaults.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CustomFilter(
    var light: Int = 75,
    var contrast: Int = 50,
    var sharp: Int = 90,
    var whiteBlack: Int = 60,
    var haveWhiteBlack: Boolean = true,
    var filterImage: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(light)
        parcel.writeInt(contrast)
        parcel.writeInt(sharp)
        parcel.writeInt(whiteBlack)
        // The Boolean travels as 1 or 0, and createFromParcel treats any nonzero Int as true.
        parcel.writeInt(if (haveWhiteBlack) 1 else 0)
        parcel.writeString(filterImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFilter> {
        override fun createFromParcel(parcel: Parcel): CustomFilter {
            return CustomFilter(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomFilter?> {
            return arrayOfNulls(size)
        }
    }


    fun isDefaultValue() : Boolean {
        // True only when all four numbers match the defaults and haveWhiteBlack is set;
        // filterImage is not checked.
        return light == 75 && contrast == 50 && sharp == 90 && whiteBlack == 60 && haveWhiteBlack
    }

}

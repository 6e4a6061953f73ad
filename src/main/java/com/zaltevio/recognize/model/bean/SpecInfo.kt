/*
 * Holds one photo size specification (pixel and millimetre size, dpi, tab group, tips, and
 * parallel lists of background color names and hex values) and lets it pass through Android
 * Parcels. writeToParcel and CREATOR.createFromParcel share one positional field order. A change
 * to either must be matched in the other.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The default colors and hex_colors lists line up by index, and gradual entries hold two
 * comma-separated hex values; for example "blue_gradual" at index 3 pairs with "#3C90E8,#FFFFFF".
 */
open class SpecInfo(val spec: Int,
               val tab: Int = 0,
               val name: String,
               val dpi: Int = 300,
               val width: Int = 0,
               val height: Int = 0,
               val width_mm: Int = 0,
               val height_mm: Int = 0,
               val tips: String = "",
               val colors: List<String> = listOf("white", "blue", "red", "blue_gradual", "red_gradual", "gray_gradual"),
               val hex_colors: List<String> = listOf("#FFFFFF", "#3C90E8", "#F00001", "#3C90E8,#FFFFFF", "#F00001,#FFFFFF", "#9D9D9D,#FFFFFF"),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format: spec, tab, name, dpi, width, height, width_mm,
     * height_mm, tips, colors, hex_colors.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(spec)
        parcel.writeInt(tab)
        parcel.writeString(name)
        parcel.writeInt(dpi)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(width_mm)
        parcel.writeInt(height_mm)
        parcel.writeString(tips)
        parcel.writeStringList(colors)
        parcel.writeStringList(hex_colors)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecInfo> {
            override fun createFromParcel(parcel: Parcel): SpecInfo {
                // The reads follow the write order exactly; the !! calls throw if a null string or
                // list comes back.
                return SpecInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<SpecInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Describes a home-screen menu entry by id, icon, name resource, description and optional
 * RCOcrType, parcels it between components, and builds two fixed entries. Equality and hash use
 * only id, so menus with the same id match in sets and maps even when their other fields differ.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zaltevio.recognize.R

data class HomeMenu(
    val id: Int,
    val icon: Int,
    @StringRes val nameRes: Int,
    var desc: String = "",
    var ocrType: RCOcrType? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(icon)
        parcel.writeInt(nameRes)
        parcel.writeString(desc)
        // A 1/0 flag comes before the optional type name so createFromParcel knows whether to read
        // it; the name is written as the enum name and read back with valueOf.
        parcel.writeInt(ocrType?.let { 1 } ?: 0)
        ocrType?.let { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeMenu

        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeMenu> = object : Parcelable.Creator<HomeMenu> {
            override fun createFromParcel(parcel: Parcel): HomeMenu {
                return HomeMenu(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else RCOcrType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<HomeMenu?> {
                return arrayOfNulls(size)
            }
        }

        fun getErasePageMenu(): HomeMenu {
            return HomeMenu(R.id.erasePage, R.drawable.home_icon_wipe, R.string.function1_BD93E36, ocrType = RCOcrType.ErasePage)
        }

        fun getImage2Pdf(): HomeMenu {
            return HomeMenu(R.id.image2Pdf, R.drawable.img_img2pdf, R.string.function2_AFE0A4D, ocrType = RCOcrType.PicToPDF)
        }

        /** The two menus as properties, for the callers that read them so. */
        val erasePageMenu: HomeMenu
            /**
             * Each read builds a new HomeMenu; the JvmName keeps this getter's JVM name from
             * clashing with getErasePageMenu().
             */
            @JvmName("erasePageMenuNow") get() = getErasePageMenu()

        val image2Pdf: HomeMenu
            @JvmName("image2PdfNow") get() = getImage2Pdf()
    }
}

/*
 * Carries an image conversion type code plus six resource ids as a Parcelable, so it can be passed
 * inside an Intent or Bundle. writeToParcel and CREATOR.createFromParcel must handle the seven
 * ints in the same order.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageConvertTypeInfo(
    val imageConvertType: Int,
    val titleRes: Int,
    val startTextRes: Int,
    val resultTitleRes: Int,
    val resultSubtitleRes: Int,
    val continueTextRes: Int,
    val inputTipRes: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order. A new field needs a write here and a matching
     * readInt at the same position in createFromParcel, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageConvertType)
        parcel.writeInt(titleRes)
        parcel.writeInt(startTextRes)
        parcel.writeInt(resultTitleRes)
        parcel.writeInt(resultSubtitleRes)
        parcel.writeInt(continueTextRes)
        parcel.writeInt(inputTipRes)
    }

    companion object CREATOR : Parcelable.Creator<ImageConvertTypeInfo> {
        override fun createFromParcel(parcel: Parcel): ImageConvertTypeInfo {
            return ImageConvertTypeInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageConvertTypeInfo?> {
            return arrayOfNulls(size)
        }
    }
}

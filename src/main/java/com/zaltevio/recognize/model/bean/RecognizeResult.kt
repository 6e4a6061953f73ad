/*
 * Holds one recognition match, with optional baike_info, name, root and score, and sends it
 * through an Android Parcel.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RecognizeResult(
    val baike_info: BaikeInfo?,
    val name: String?,
    val root: String?,
    val score: Float
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            BaikeInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a 0 or 1 marker before baike_info so the reader knows whether to read it; the
        // field order here must match the Parcel constructor.
        if (baike_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            baike_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(root)
        parcel.writeFloat(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecognizeResult> {
        override fun createFromParcel(parcel: Parcel): RecognizeResult {
            return RecognizeResult(parcel)
        }

        override fun newArray(size: Int): Array<RecognizeResult?> {
            return arrayOfNulls(size)
        }
    }

}

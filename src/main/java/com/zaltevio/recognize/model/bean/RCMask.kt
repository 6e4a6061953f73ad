/*
 * Holds overlay text settings (text, alpha, text size, colour and scale) and makes them
 * Parcelable. The alpha, textSize and textColor defaults are read from SettingsStore each time the
 * constructor is called without them, so a new RCMask reflects the stored values at that moment.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable
import app.settings.SettingsStore

data class RCMask(
    var text: String = "侵权必究",
    var alpha: Float = SettingsStore.scale,
    var textSize: Float = SettingsStore.floatPref,
    var textColor: Int = SettingsStore.retryCount,
    var scale: Float = 1.0F
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here must match the reads in createFromParcel: string, two floats, int, float.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeFloat(alpha)
        out.writeFloat(textSize)
        out.writeInt(textColor)
        out.writeFloat(scale)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCMask> {
            // readString()!! throws if the parcel holds a null string; writeToParcel writes text,
            // which is non-null, so this holds for parcels made by this class.
            override fun createFromParcel(parcel: Parcel): RCMask {
                return RCMask(
                        parcel.readString()!!,
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readInt(),
                        parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<RCMask?> {
                return arrayOfNulls(size)
            }
        }
    }
}

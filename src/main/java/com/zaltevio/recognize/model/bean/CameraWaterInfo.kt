/*
 * Holds the settings of one camera watermark and passes them between Android components as a
 * Parcelable. The style decides where values come from: the brand style reads its date and time
 * lock from the nested BrandConfig, the None style shows no date and counts as locked, and every
 * other style uses this object's own dateTime and lockTime. Date text is made with formatters
 * cached per pattern in a shared map. writeToParcel and CREATOR must keep the same field order,
 * because the parcel stores values without names.
 */
package com.zaltevio.recognize.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.settings.SettingsStore
import com.zaltevio.recognize.ui.dialog.WaterStyle
import com.zaltevio.recognize.ui.dialog.Weather
import com.zaltevio.recognize.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

data class CameraWaterInfo(
    val style: WaterStyle = WaterStyle.None,
    var time: String = DateUtils.instance.getCurrentTime(),
    var dateTime: Long = System.currentTimeMillis(),
    var location: String = "我在这里",
    var lockTime: Boolean = false,

    var headImage: String = SettingsStore.headImage,
    var weather: Weather = Weather.WeatherQt,
    var temp: String = "26",
    var cstContent: String = "",
    var pvw: Int = 0,
    var pvh: Int = 0,
    var scale: Float = 1f,
    var translationX: Float = 0f,
    var translationY: Float = 0f,

    var brand: BrandConfig = BrandConfig()
) : Parcelable {
    /**
     * Picks the timestamp by style and formats it with the style's pattern: a brand watermark
     * formats brand.takeDate.dateTime, while any other style but None formats this object's
     * dateTime.
     */
    fun getDate(): String {
        return when (style) {
            WaterStyle.BrandWater -> getSimpleDateFormat(style.format).format(brand.takeDate.dateTime)
            WaterStyle.None -> ""
            else -> getSimpleDateFormat(style.format).format(dateTime)
        }
    }

    fun isLockTime(): Boolean {
        return when (style) {
            WaterStyle.BrandWater -> brand.takeTime.lockTime
            WaterStyle.None -> true
            else -> lockTime
        }
    }

    /**
     * Enums are written by name and lockTime as 1 or 0, and createFromParcel reads back in exactly
     * this order, so a field added here must be added there at the same place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(style.name)
        parcel.writeString(time)
        parcel.writeLong(dateTime)
        parcel.writeString(location)
        parcel.writeInt(if (lockTime) 1 else 0)

        parcel.writeString(headImage)
        parcel.writeString(weather.name)
        parcel.writeString(temp)
        parcel.writeString(cstContent)

        parcel.writeInt(pvw)
        parcel.writeInt(pvh)

        parcel.writeFloat(scale)
        parcel.writeFloat(translationX)
        parcel.writeFloat(translationY)

        brand.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraWaterInfo> = object : Parcelable.Creator<CameraWaterInfo> {
            override fun createFromParcel(parcel: Parcel): CameraWaterInfo {
                // valueOf and the !! reads throw if a name is unknown or a string came back null;
                // the brand fields are read last because they were written after all the fields
                // above.
                return CameraWaterInfo(
                    WaterStyle.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,

                    parcel.readString()!!,
                    Weather.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readInt(),
                    parcel.readInt(),

                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),

                    BrandConfig.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CameraWaterInfo?> {
                return arrayOfNulls(size)
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun getSimpleDateFormat(format: String): SimpleDateFormat {
            if (sdfs.containsKey(format)) {
                return sdfs[format]!!
            }
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            sdfs[format] = sdf
            return sdf
        }

        private val sdfs: HashMap<String, SimpleDateFormat> by lazy { HashMap<String, SimpleDateFormat>() }
    }

}

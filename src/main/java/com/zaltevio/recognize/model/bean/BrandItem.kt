/*
 * One editable watermark entry: a title, its text, an on/off switch, and optional time, weather
 * and temperature data.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcelable
import com.zaltevio.recognize.ui.dialog.WaterStyle
import com.zaltevio.recognize.ui.dialog.Weather
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandItem(
    val title: String,
    var value: String = "",
    var open: Boolean = true,
    var lockTime: Boolean = false,
    var dateTime: Long = 0L,
    var weather: Weather = Weather.WeatherQt,
    var temp: String = "26"
) : Parcelable {

    /**
     * Formats dateTime with the BrandWater style's pattern; with the default dateTime of 0 this
     * formats the epoch.
     */
    val date: String
        get() = CameraWaterInfo.getSimpleDateFormat(WaterStyle.BrandWater.format)
            .format(dateTime)

}

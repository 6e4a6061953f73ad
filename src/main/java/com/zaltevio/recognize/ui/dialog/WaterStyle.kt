/*
 * Preset timestamp watermark styles. Each one pairs a preview drawable with a date pattern, and
 * showWeek is true exactly for the patterns containing the weekday field EEE. None has no image
 * and an empty pattern.
 */
package com.zaltevio.recognize.ui.dialog

import com.zaltevio.recognize.R

enum class WaterStyle(val image:Int, val format:String, val showWeek:Boolean) {

    ClassicWater(R.drawable.timewater_classic, "yyyy-MM-dd EEE", true),
    WeatherWater(R.drawable.timewater_weather, "yyyy.MM.dd", false),
    LocationWater(R.drawable.timewater_location, "yyyy-MM-dd", false),
    MeetingWater(R.drawable.timewater_meeting, "EEE\nyyyy.MM.dd", true),
    HumanWater(R.drawable.timewater_human, "yyyy/MM/dd", false),
    BrandWater(R.drawable.timewater_brand, "EEE\nyyyy/MM/dd", true),
    None(0,"",false),
}

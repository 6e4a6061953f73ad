/*
 * Fixed set of six weather options, each pairing an icon drawable, a larger image drawable and a
 * label; WeatherVm shows the icon and label.
 */
package com.zaltevio.recognize.ui.dialog

import com.zaltevio.recognize.R

enum class Weather(
    val icon: Int,
    val image: Int,
    val desc: String,
) {
    WeatherQt(R.drawable.ic_weather_qt, R.drawable.ic_weather_qt_image, "晴天"),
    WeatherDY(R.drawable.ic_weather_dy, R.drawable.ic_weather_dy_image, "多云"),
    WeatherSd(R.drawable.ic_weather_sd, R.drawable.ic_weather_sd_image, "闪电"),
    WeatherYu(R.drawable.ic_weather_yu, R.drawable.ic_weather_yu_image, "雨"),
    WeatherLy(R.drawable.ic_weather_ly, R.drawable.ic_weather_ly_image, "雷雨"),
    WeatherXue(R.drawable.ic_weather_xue, R.drawable.ic_weather_xue_image, "雪"),
}

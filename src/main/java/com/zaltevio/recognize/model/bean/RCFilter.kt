/*
 * Lists the image filters, each with a label resource, a description, a numeric type and an icon,
 * and restores the one the user last picked from settings.
 */
package com.zaltevio.recognize.model.bean

import com.zaltevio.recognize.R
import app.settings.SettingsStore

/**
 * `type` runs from 1 to 7, always one more than the ordinal.
 */
enum class RCFilter(
    val filterName: Int,
    val des: String,
    val type: Int,
    val icon: Int
) {
    Original(R.string.RCOriginal, "原图", 1, R.drawable.rc_filter_origin),
    Gray(R.string.RCGray, "灰度", 2, R.drawable.rc_filter_gray),
    LightAndSharpen(R.string.RCLightAndSharpen, "增亮并锐化", 3, R.drawable.rc_filter_shar),
    Light(R.string.RCLight, "增亮", 4, R.drawable.rc_filter_light),
    WhiteAndBlack(R.string.RCWhiteAndBlack, "黑白", 5, R.drawable.rc_filter_bw),
    Economy(R.string.RCEconomy, "省墨", 6, 2131230974),
    /**
     * Uses the same icon as WhiteAndBlack.
     */
    CustomFilter(R.string.RCCustomFilter, "自定义", 7, R.drawable.rc_filter_bw);

    companion object {

        // Stored filter index, falling back to the original image when out of range
        fun getSelectRcFilter(): RCFilter {
            val length = values().size
            // The stored value is read as an ordinal, not a `type`: 1 gives Gray (type 2), and 7
            // or -1 fall back.
            return if (SettingsStore.getSelectedFilterIndex() in 0 until length) {
                // Reads the setting a second time, which the range check does not cover.
                values()[SettingsStore.getSelectedFilterIndex()]
            } else {
                Original
            }
        }
    }
}

package com.zaltevio.recognize.ui.fragment.area

/**
 * 测量单位
 * [.M]-单位m
 * [.CM]-单位cm
 */
enum class MeasureUnit(val value: Int) {
    /**
     * Each value is set explicitly, so reordering the constants does not change it.
     */
    M(0),
    CM(1)
}

/*
 * Source-only annotation whose constants name the plain and gradual background colours offered for
 * ID photos.
 */
package com.zaltevio.recognize.model.bean

/**
 * 证件照背景颜色
 */
@Retention(AnnotationRetention.SOURCE)
annotation class IdPhotoBgColor {
    companion object {
        const val BLUE = "blue"
        const val RED = "red"
        const val WHITE = "white"
        const val RED_GRADUAL = "red_gradual"
        const val BLUE_GRADUAL = "blue_gradual"
        const val GRAY_GRADUAL = "gray_gradual"
    }
}

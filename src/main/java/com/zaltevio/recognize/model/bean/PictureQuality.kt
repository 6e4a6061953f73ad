/*
 * Defines picture quality string constants under a source-retained annotation.
 */
package com.zaltevio.recognize.model.bean

import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
annotation class PictureQuality {
    companion object {
        const val low = "low"
        const val middle = "middle"
        /**
         * This value is capitalized, unlike the other two.
         */
        const val high = "High"
    }
}

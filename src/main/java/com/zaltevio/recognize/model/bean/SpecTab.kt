/*
 * Integer constants 1 to 5 naming tab groups; the annotation exists only in source.
 */
package com.zaltevio.recognize.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class SpecTab {
    companion object {
        const val hot = 1
        const val normal = 2
        const val passport = 3
        const val test = 4
        const val other = 5
    }
}

/*
 * Holds parcelable display settings for a count overlay. Reset restores the constructor defaults,
 * except that showType returns to defaultShowType.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountStyle(
        var haveNumber: Boolean = true,
        var alpha: Float = 0.19999999f,
        var size: Int = 100,
        var showType: Int = 0,
        val defaultShowType: Int = 0
) : Parcelable {

    fun reset() {
        haveNumber = true
        alpha = 0.19999999f
        size = 100
        showType = defaultShowType
    }
}

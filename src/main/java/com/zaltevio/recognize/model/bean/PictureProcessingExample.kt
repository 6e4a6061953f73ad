/*
 * Pairs two original drawable resource ids with their repaired counterparts.
 */
package com.zaltevio.recognize.model.bean

data class PictureProcessingExample(
    val originDrawableRes1: Int,
    val repairedDrawableRes1: Int,
    val originDrawableRes2: Int,
    val repairedDrawableRes2: Int
)

/*
 * Immutable value pairing an integer image reference with title and subtitle text.
 */
package com.zaltevio.recognize.model.bean

data class BannerBean(
    val imageRes: Int,
    val title: String,
    val subtitle: String
)

/*
 * Holds the text and icon resource for one FAQ entry.
 */
package com.zaltevio.recognize.model.bean

data class RCFaqBean(
    val toolbar: String = "",
    val title: String,
    val info: String,
    val icon: Int = 2131623996
)

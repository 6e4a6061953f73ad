/*
 * Pairs an icon with a text entry, both held as integers.
 */
package com.zaltevio.recognize.model.bean

data class RCMineFuncBean(
    val icon: Int,
    val text: Int,
)

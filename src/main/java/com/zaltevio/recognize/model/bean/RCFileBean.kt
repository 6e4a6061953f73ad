/*
 * Describes one file or directory entry with its icon resource.
 */
package com.zaltevio.recognize.model.bean

/**
 * Mutable fields feed generated equality, so changing one alters `hashCode`.
 */
data class RCFileBean(
    var id: Int,
    var name: String,
    var path: String,
    var isDirectory: Boolean,
    var image: Int
)

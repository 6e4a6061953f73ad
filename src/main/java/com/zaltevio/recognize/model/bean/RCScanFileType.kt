/*
 * Tags a scanned file's source; each constant's value equals its name.
 */
package com.zaltevio.recognize.model.bean

enum class RCScanFileType(var value: String) {
    QQ("QQ"),
    WE_CHAT("WE_CHAT"),
    OTHER("OTHER")
}

/*
 * Data holder for a file version string, which defaults to "0".
 */
package com.zaltevio.recognize.model.bean

data class RCConvertparm(val fileversion: String = "0")

/*
 * Wraps a single file URL string.
 */
package com.zaltevio.recognize.model.bean

data class RCFileInfoBean(var url: String)

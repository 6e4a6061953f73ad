/*
 * Holds the spec chosen for an ID photo, null until set.
 */
package com.zaltevio.recognize.model.bean

/**
 * 证件照参数
 */
class IDPhotoConfig {
    var specInfo: SpecInfo? = null
}

/*
 * Pairs a share type with a path; neither field has a default.
 */
package com.zaltevio.recognize.model.bean

data class RCShareBean (
    var type : RCShareType,
    var path : String
)

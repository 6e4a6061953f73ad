package com.zaltevio.recognize.model.bean

/**
 * One corrected passage of a text-correction answer: the corrected text and the corrections found
 * in it, by kind.
 */
data class RCTextList(
    val itemtext: String = "",
    val debuglist: RCDebugList? = null
)

package com.zaltevio.recognize.model.bean

/**
 * One text segment of a correction response: the corrected text and the list of changes made in it
 * (debuglist), both as the server names them.
 */
data class RCTextList(val itemtext: String?, val debuglist: RCDebugList?)

package com.zaltevio.recognize.model.bean

/**
 * One field of a recognised certificate: its title and the (editable) content.
 */
data class RCTicketInfo(
    var title: String = "",
    var content: String = ""
)

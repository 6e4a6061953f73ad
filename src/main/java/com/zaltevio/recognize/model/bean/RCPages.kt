/*
 * Pairs a ticket type with a title and its normal and demo icon resources.
 */
package com.zaltevio.recognize.model.bean

data class RCPages(
    val title: String,
    val type: RCTicketType,
    val normalIcon: Int,
    val demoIcon: Int,
)

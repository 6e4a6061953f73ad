/*
 * Writes each received string into the ticket's content field.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCTicketInfo

internal class ContentItemContentSetter(private val data: RCTicketInfo) :
    (String) -> Unit {
    override fun invoke(it: String) {
        data.content = it
    }
}

package com.zaltevio.recognize.ui.fragment

/**
 * Reads errorBlock at call time, so a block assigned later is still used.
 */
internal class ContentItemRetryAction(private val adapter: TicketInfoAdapter) :
    () -> Unit {
    override fun invoke() {
        adapter.errorBlock.invoke()
    }
}

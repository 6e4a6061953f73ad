package com.zaltevio.recognize.ui.fragment

/**
 * Reads the adapter's block at call time, so a block assigned later is still used.
 */
internal class ContentItemRetryAction(private val adapter: ContentItemVm) :
    () -> Unit {
    override fun invoke() {
        adapter.block.invoke()
    }
}

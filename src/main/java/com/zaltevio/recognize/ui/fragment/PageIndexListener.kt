/*
 * Pager page-change callback that takes a zero-based index, updates the title and posts that index
 * on an event bus.
 */
package com.zaltevio.recognize.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import app.ui.binding.PagerBinding2
import app.ui.hilt.MultiImagePreviewPage

class PageIndexListener(
    val pagerBinding: PagerBinding2,
    val page: MultiImagePreviewPage
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // For example, index 2 with four results shows 3/4.
        pagerBinding.titleView.text = (index + 1).toString() + "/" + page.resultBeanList.size
        LiveEventBus.get<Any>("KEY_IMAGE_PAGE_CHANGE").post(RCEvent.UpdateImagePage(index))
    }
}

/*
 * Dispatches a share request from the result page's export panel by its type. The WeChat, QQ and
 * system branches log a tracking event and then pass the file path to the share helper. Word, PDF,
 * long-picture, text and picture files are shared with no event. PDF preview opens the preview
 * page instead.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import app.common3.ShareHelper
import route.navigateToFragment
import com.zaltevio.recognize.model.bean.RCShareBean
import com.zaltevio.recognize.model.bean.RCShareType

/**
 * Handles various share operations (WeChat, QQ, System, Word, PDF, Preview, LongPic)
 */
class ShareResultAction(
    private val fragment: OCRResultPreViewFragment
) : (RCShareBean) -> Unit {
    override fun invoke(it: RCShareBean) {
        // resetShare runs for every type, including PDF preview and types with no branch.
        fragment.viewModel.resetShare()
        when (it.type) {
            RCShareType.WECHAT -> {
                // Each tracked branch logs its event before the share starts, using the same page
                // and panel labels and a per-channel action name.
                EventTracker.instance.trackEvent(
                    context = "识别结果页",
                    action = "微信分享",
                    label = "识别结果导出面板"
                )
                ShareHelper.shareToWeChat(fragment.baseActivity, it.path)
            }
            RCShareType.QQ -> {
                EventTracker.instance.trackEvent(
                    context = "识别结果页",
                    action = "QQ分享",
                    label = "识别结果导出面板"
                )
                ShareHelper.shareToQQ(fragment.baseActivity, it.path)
            }
            RCShareType.SYSTEM -> {
                EventTracker.instance.trackEvent(
                    context = "识别结果页",
                    action = "更多",
                    label = "识别结果导出面板"
                )
                ShareHelper.shareFile(fragment.baseActivity, it.path)
            }
            // Word and PDF files go through the generic file share, not a channel-specific helper.
            RCShareType.WORD -> {
                ShareHelper.shareFile(fragment.baseActivity, it.path)
            }
            RCShareType.PDF -> {
                ShareHelper.shareFile(fragment.baseActivity, it.path)
            }
            // Preview shares nothing; it navigates with the file path, the bean's asLite() form
            // and the fragment's list ids.
            RCShareType.PDFPREVIEW -> {
                val context = fragment.baseActivity
                val path = it.path
                val bean = fragment.bean
                val listIds = fragment.listIds

                // The keys paramOne, paramTwo and listIds are the contract with the preview route,
                // so renaming one here needs the same change there.
                navigateToFragment("/app/pdfPreview")
                    .withString("paramOne", path)
                    .withParcelable("paramTwo", bean.asLite())
                    .withStringArrayList("listIds", listIds)
                    .navigation(context)
            }
            RCShareType.LONGPIC -> {
                ShareHelper.shareFile(fragment.baseActivity, it.path)
            }
            // TXT (the text file shareToPath writes) and PIC (the picture shareToPic writes) are shared the same way.
            RCShareType.TXT, RCShareType.PIC -> {
                ShareHelper.shareFile(fragment.baseActivity, it.path)
            }
            else -> {
            }
        }
    }
}

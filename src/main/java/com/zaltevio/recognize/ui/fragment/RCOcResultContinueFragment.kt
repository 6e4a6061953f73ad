/*
 * Fragment shown over an OCR result. Its image appears only to non-VIP users. Tapping the content
 * area logs a click, then either sends a non-VIP user to the VIP cashier route with the tracking
 * fields set, or hands a VIP user on through vipCallback.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCLiveUser
import app.ui.binding.ImageContainerBinding
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.settings.SettingsStore
import app.common3.EventTracker
import app.common3.OcrTextConstants as PayTrackInfo
import app.common3.PaySource
import app.ui.hilt.OcResultContinueFragmentBase

class RCOcResultContinueFragment : OcResultContinueFragmentBase<ImageContainerBinding>() {

    /**
     * This must be assigned before onViewCreated, because it is observed there, and reading it
     * while unset throws.
     */
    lateinit var mLiveUser: RCLiveUser

    /**
     * This is called on tap only for VIP users; when it is null, a VIP tap does nothing beyond
     * tracking.
     */
    var vipCallback: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.item_nowords_ocr_preview

    override fun hasStatusBar(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block passed here re-runs initView, so image visibility is worked out again from the
        // stored user's VIP flag.
        observeLiveData(mLiveUser) {
            initView(mDataBinding)
        }
    }

    override fun initView(dataBinding: ImageContainerBinding) {
        with(dataBinding.imageView) {
            setVisibleOrGone(!SettingsStore.getUser().isVip)
        }

        with(dataBinding.contentLayout) {
            setOnSingleClick {
                EventTracker.trackClick(
                    business = "识别结果",
                    recommend = "识别剩余图片"
                )

                // The VIP flag is read at tap time rather than captured in initView, so a later
                // status change still picks the right branch.
                when (SettingsStore.getUser().isVip) {
                    false -> {
                        // The shared pay source is set first because the show event reads it back
                        // as its page name.
                        PaySource.source = "识别剩余图片"
                        EventTracker.trackShow(page = PaySource.source)
                        EventTracker.trackClick(
                            business = "识别剩余图片",
                            recommend = "开通VIP"
                        )

                        // Open the VIP cashier page with an empty entrance and the dialog enabled
                        val activity = baseActivity
                        val entrance = ""
                        val showDialog = true
                        PayTrackInfo.entrance = entrance
                        PayTrackInfo.source = ""
                        if (!TextUtils.isEmpty(PayTrackInfo.entrance)) {
                            EventTracker.trackPage("页面收银台", PayTrackInfo.entrance, PayTrackInfo.extra)
                        }
                        app.util.FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", showDialog).navigation(activity)
                    }
                    true -> {
                        vipCallback?.invoke()
                    }
                }
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

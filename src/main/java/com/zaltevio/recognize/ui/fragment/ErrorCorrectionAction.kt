/*
 * Runs when the user taps to correct a recognition result: it logs the tap, then VIP users have
 * the bean sent to the view model for correction while everyone else is routed to the membership
 * page.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import app.common3.EventTracker
import app.common3.OcrTextConstants as VipEntrance
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCOcrResultBean

/**
 * 发起 OCR 纠错请求
 * 
 * 功能说明：
 * - 跟踪用户立即修正事件
 * - Vip用户：直接发起OCR纠错请求
 * - 普通用户：跳转到会员页面
 * 
 * @param bean 识别结果Bean对象
 */
class ErrorCorrectionAction(
    private val fragment: OCRResultPreViewFragment,
    private val bean: RCOcrResultBean
) : () -> Unit {
    override fun invoke() {
        EventTracker.instance.trackEvent(
            context = "识别结果页",
            action = "立即修正",
            label = "纠错"
        )
        // VIP status is read on each invocation, not when the action is built.
        if (SettingsStore.user.isVip) {
            fragment.viewModel.errorCorrection(bean)
        } else {
            val activity = fragment.baseActivity
            // 收银台入口信息
            VipEntrance.entrance = ""
            VipEntrance.subEntrance = ""
            if (!TextUtils.isEmpty(VipEntrance.entrance)) {
                EventTracker.instance.trackPayEntrance("页面收银台", VipEntrance.entrance, VipEntrance.source)
            }
            // The membership page opens with its upgrade view off and its dialog shown.
            app.util.FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activity)
        }
    }
}

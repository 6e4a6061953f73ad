/*
 * Decides which limited features may run and, when one is blocked, records a cashier event and
 * opens the VIP page. One shared instance is exposed through the companion object.
 */
package com.zaltevio.recognize.ui.listener

import android.text.TextUtils
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants
import app.settings.SettingsStore
import app.util.FontUtils
import com.hd.trans.limit4Use.Limit4UseListenner
import com.zaltevio.recognize.model.bean.RCOcrType

class TranslateLimitListener : Limit4UseListenner {

    override fun rule(code: Int): Boolean {
        // Codes 1027 and 1033 pass only for a VIP user; every other code is always allowed.
        return when (code) {
            1027 -> SettingsStore.user.isVip
            1033 -> SettingsStore.user.isVip
            else -> true
        }
    }

    override fun success(type: Int, count: Int, time: Long) {

    }

    override fun intercept(code: Int) {
        val context = FontUtils.getAppContext()
        // Code 1033 maps to SimultaneousInterpretation; any other intercepted code, 1027 included,
        // maps to VoiceTranslate.
        val type = if (code == 1033){
            RCOcrType.SimultaneousInterpretation
        }else{
            RCOcrType.VoiceTranslate
        }

        val primary = HashUtils.getOcrTypeLabel(type)
        val secondary = ""
        val showdialog = true
        OcrTextConstants.setPrimaryText(primary)
        OcrTextConstants.setSecondaryText(secondary)
        // Tracking happens only if the label read back is non-empty; the tertiary text is whatever
        // OcrTextConstants already held.
        if (!TextUtils.isEmpty(OcrTextConstants.getPrimaryText())) {
            EventTracker.getInstance()
                .trackCashier(
                    "页面收银台",
                    OcrTextConstants.getPrimaryText(),
                    OcrTextConstants.getTertiaryText()
                )
        }
        FontUtils.navigateToFragment("/app/vipBlueForever")
            .withBoolean("showUpgrade", false)
            .withBoolean("showdialog", showdialog)
            .navigation(context)
    }

    companion object {
        /**
         * Synchronized lazy init yields one instance even if first accessed from several threads
         * at once.
         */
        val instance: TranslateLimitListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TranslateLimitListener()
        }
    }
}

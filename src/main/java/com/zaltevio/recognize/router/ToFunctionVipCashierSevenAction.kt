/*
 * Takes a path string for a HomeMenu entry. VIP users go straight to the document translate upload
 * route with the menu's ocrType, the path and an empty pdf_password; other users get the cashier
 * label state set and a cashier event tracked, and are then sent to the VIP purchase route.
 */
package com.zaltevio.recognize.router

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants
import app.settings.SettingsStore
import app.util.FontUtils
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.HomeMenu

class ToFunctionVipCashierSevenAction(
    private val homeMenu: HomeMenu,
    private val activity: AppCompatActivity
) : Function1<String, Unit> {
    override fun invoke(
        it: String
    ) {
        // The !! makes a HomeMenu without an ocrType throw NullPointerException before either
        // branch runs.
        val ocrType = homeMenu.ocrType!!
        if (SettingsStore.user.isVip()) {
            FontUtils.navigateToFragment("/app/uploadDoc2TranslateNew")
                .withSerializable("paramTwo", ocrType)
                .withString("path", it)
                .withString("pdf_password", "")
                .navigation(activity)
        } else {
            Config.isOcrTypeEnabled(ocrType)
            // primaryText is set from the ocrType and secondaryText is cleared before tracking, so
            // the event carries this menu's label; tertiaryText is sent unchanged, and tracking is
            // skipped when the label is empty.
            OcrTextConstants.primaryText = HashUtils.getOcrTypeLabel(ocrType)
            OcrTextConstants.secondaryText = ""
            if (!TextUtils.isEmpty(OcrTextConstants.primaryText)) {
                EventTracker.trackCashier(
                    "页面收银台", OcrTextConstants.primaryText, OcrTextConstants.tertiaryText
                )
            }
            FontUtils.navigateToFragment("/app/vipBlueForever")
                .withBoolean("showUpgrade", false)
                .withBoolean("showdialog", true)
                .navigation(activity)
        }
    }
}

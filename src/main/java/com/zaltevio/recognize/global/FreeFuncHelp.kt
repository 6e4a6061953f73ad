/*
 * Gates paid recognition features. checkVipAccess runs the action for VIP users, or for a
 * temp-auth type while SettingsStore.limit is above zero. Otherwise it fills OcrTextConstants with
 * the type's label, tracks a cashier event when that label is non-empty, and opens the VIP route.
 * A type counts as temp-auth if it is in a fixed list or RCOcrType's image-count or ticket check
 * accepts it. The free count is one shared SettingsStore.limit, not kept per type:
 * consumeFreeTimes lowers it and isTempAuth2 reads it.
 */
package com.zaltevio.recognize.global

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants
import route.navigateToFragment
import app.settings.SettingsStore
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.utils.AppUtil

object FreeFuncHelp {
    private val mIsHuawei: Boolean by lazy {
        TextUtils.equals(AppUtil.getChannelName(), "HuaWei")
    }

    /**
     * Built once on first use. isTempAuthType accepts these types in addition to the image-count
     * and ticket types.
     */
    private val mHuaweiTempAuthOcrType: ArrayList<RCOcrType> by lazy {
        arrayListOf(
            RCOcrType.ImportImageOcr,
            RCOcrType.CameraWords,
            RCOcrType.AreaMeasure,
            RCOcrType.AreaMeasureAuto,
            RCOcrType.ImageCount,
            RCOcrType.Image2Excel,
            RCOcrType.PapersIdForeground,
            RCOcrType.CameraScan,
            RCOcrType.HandWriteOcr,
            RCOcrType.WaterCamera,
            RCOcrType.ErasePage,
        )
    }
    fun checkVipAccess(context: Context, type: RCOcrType, action: () -> Unit) {
        if (SettingsStore.user.isVip() || isTempAuth2(type)) {
            action()
        } else {
            // primaryText becomes the type's label and secondaryText is cleared. tertiaryText
            // keeps whatever value it already held and is passed to the tracker as is.
            OcrTextConstants.primaryText=HashUtils.getOcrTypeLabel(type)
            OcrTextConstants.secondaryText=""
            if (!TextUtils.isEmpty(OcrTextConstants.primaryText)) {
             EventTracker.instance.trackCashier(
                    "页面收银台",
                    OcrTextConstants.primaryText,
                    OcrTextConstants.tertiaryText
                )
        }
            // The extras showUpgrade=false and showdialog=true are passed to the page at this
            // route.
            navigateToFragment("/app/vipBlueForever").withBoolean(
                "showUpgrade",
                false
            ).withBoolean(
                "showdialog",
                true

            )
                .navigation(context)
        }
    }

    fun consumeFreeTimes(ocrType: RCOcrType) {
        if (isTempAuthType(ocrType)) {
            // Non-temp-auth types leave the count untouched. Example: with a limit of 1, one call
            // leaves 0, and hasFreeTimes then returns false.
            val tempAuthCount = SettingsStore.limit

            // There is no lower bound: a limit of 0 becomes -1. isTempAuth2 still returns false
            // because it requires the limit to be above 0.
            SettingsStore.limit = tempAuthCount - 1
        }
    }

    /**
     * Whether a non-member may still use this type for free: a temp-auth type with uses left.
     */
    fun hasFreeTimes(type: RCOcrType?): Boolean {
        return isTempAuth2(type)
    }

    /**
     * 是否属于可临时授权的识别类型
     */
    fun isTempAuthType(type: RCOcrType): Boolean {
        return mHuaweiTempAuthOcrType.contains(type) || RCOcrType.isImageCount(type) || RCOcrType.isTicket(type)
    }

    fun isTempAuth2(type: RCOcrType?): Boolean {
        Log.d(
            "FreeFuncHelp",
            "isTempAuth() called with: ocrType = $type,mIsHuawei=$mIsHuawei"
        )
        // A null type is never free, whatever the limit.
        if (type == null) return false
        return (isTempAuthType(type)) && SettingsStore.limit > 0
    }
}

/*
 * Holds process-wide settings in one object. An MMKV store opened in multi-process mode is exposed
 * as SharedPreferences. The cloud-control values and the channel check are read from it lazily,
 * once, on first access, so a later write to prefs is not seen by version, freeTimes or isOpen.
 * VIP checks go to SettingsStore.user on every call, so they are never cached. The recognition
 * type and entrance recorded before the cashier live only in memory.
 */
package com.zaltevio.recognize.global

import android.content.SharedPreferences
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.utils.AppUtil
import app.settings.SettingsStore
import com.tencent.mmkv.MMKV

object Config {
    private const val PERF_DCW = "SharedPreferences_Migrated_MMKV"
    val FEED_BACK_URL by lazy {
        AppUrl.h5Url + "feedback?soft_name=掌上识别王&soft_version=5.2.3.2"
    }

    /**
     * MMKV implements SharedPreferences, so callers use the standard API, and MULTI_PROCESS_MODE
     * lets several processes share the same file.
     */
    val prefs: SharedPreferences by lazy { MMKV.mmkvWithID(PERF_DCW, MMKV.MULTI_PROCESS_MODE) }

    /**
     * Defaults when the key was never written: version -1, freeTimes 0, isOpen false.
     */
    val version by lazy { prefs.getInt("cloud_control_version", -1) }
    val freeTimes by lazy { prefs.getInt("KEY_CLOUD_CONTROL_TIMES", 0) }
    val isOpen by lazy { prefs.getBoolean("is_cloud_control_open", false) }
    val mIsViVo by lazy { AppUtil.getChannelName() == "VIVO" }
    fun isCloudControlVivo(): Boolean {
        // The stored flag defaults to true, so a VIVO channel build with no saved value counts as
        // on. Any other channel always gets false.
        return prefs.getBoolean("KEY_CLOUD_CONTROL_VIVO", true) && mIsViVo
    }

    fun isVip2(): Boolean {
       return SettingsStore.user.isVip()
    }

    // The same checks under the names other callers use.
    val isVip: Boolean
        /**
         * Without the JvmName, this getter and fun isVip() would both compile to isVip() on the
         * JVM and clash. The same applies to the other renamed getters below.
         */
        @JvmName("isVipNow") get() = isVip2()

    @JvmName("isVipOf") fun isVip(): Boolean = isVip2()

    val isVip2: Boolean
        @JvmName("isVip2Now") get() = isVip2()

    val isCloudControlVivo: Boolean
        @JvmName("isCloudControlVivoNow") get() = isCloudControlVivo()

    val feedBackUrl: String get() = FEED_BACK_URL

    @JvmName("feedBackUrlOf") fun getFeedBackUrl(): String = FEED_BACK_URL

    /**
     * The recognition type the user was about to use when sent to the cashier, and the cashier
     * entrance named for it.
     */
    var cashierOcrType: RCOcrType? = null
    /**
     * Neither field is written to prefs, so both reset to null and "" when the process restarts.
     */
    var payEntrance: String = ""

    fun saveOcrType(ocrType: RCOcrType?) {
        cashierOcrType = ocrType
    }

    /**
     * These aliases all go through saveOcrType. Passing null clears the recorded type.
     */
    fun recordOcrType(ocrType: RCOcrType?) = saveOcrType(ocrType)
    fun setPayOcrType(ocrType: RCOcrType?) = saveOcrType(ocrType)
    fun setCurrentType(ocrType: RCOcrType?) = saveOcrType(ocrType)
    fun setCurrentOcrType(ocrType: RCOcrType?) = saveOcrType(ocrType)

    fun trackEntrance(entrance: String) {
        payEntrance = entrance
    }
    fun isOcrTypeEnabled(ocRCOcrType: RCOcrType): Boolean {
        return false
    }

    fun isCloudFeatureEnabled(feature: String?): Boolean {
        return false
    }
}

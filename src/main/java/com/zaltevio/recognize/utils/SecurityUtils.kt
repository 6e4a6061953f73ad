package com.zaltevio.recognize.utils

import android.content.Context
import app.util.FontUtils
import com.zaltevio.recognize.di.AppUrl

/**
 * The legal pages (user agreement, privacy policy, third-party sharing list, VIP service
 * agreement, ...): their addresses on the app's H5 host and the web page that shows them, which
 * falls back to the copy bundled in the assets when the host cannot be reached.
 */
object SecurityUtils {
    private const val USER_AGREEMENT = "agreement/user_agreement.html"
    private const val PRIVACY_POLICY = "agreement/privacy_policy.html"
    private const val THIRD_PARTY = "agreement/third_party_sharing.html"
    private const val PRIVACY_SUMMARY = "agreement/privacy_summary.html"
    private const val COLLECTED_INFO = "agreement/collected_info.html"
    private const val VIP_AGREEMENT = "agreement/vip_service_agreement.html"
    private const val ABOUT_APP = "agreement/about.html"
    private const val ASSET_ROOT = "file:///android_asset/"

    /** The H5 host of the pages. */
    val webHost: String get() = AppUrl.h5Url

    /** Address, under [webHost], of the privacy policy summary. */
    fun urlSuffix(): String = PRIVACY_SUMMARY

    /** Bundled copies, for the one-key login page. */
    fun assetPrivacyUrl(): String = ASSET_ROOT + PRIVACY_POLICY
    fun assetUserUrl(context: Context): String = ASSET_ROOT + USER_AGREEMENT

    fun userAgreementUrl(context: Context) = open(context, USER_AGREEMENT, "用户协议")
    fun userAgreement(context: Context) = open(context, USER_AGREEMENT, "用户协议")
    fun openUserAgreement(context: Context) = open(context, USER_AGREEMENT, "用户协议")
    fun openServiceAgreement(context: Context) = open(context, USER_AGREEMENT, "用户协议")

    fun thirdYsUrl(context: Context) = open(context, PRIVACY_POLICY, "隐私政策")
    fun openPrivacyPolicy(context: Context) = open(context, PRIVACY_POLICY, "隐私政策")

    fun openThirdPartyPolicy(context: Context) = open(context, THIRD_PARTY, "第三方信息共享清单")
    fun openThirdPartyShare(context: Context) = open(context, THIRD_PARTY, "第三方信息共享清单")

    fun openAppInfo(context: Context) = open(context, COLLECTED_INFO, "个人信息收集清单")
    fun openAboutApp(context: Context) = open(context, ABOUT_APP, "关于我们")

    /** The VIP service agreement, from the cashier. */
    fun showAgreement(context: Context) = open(context, VIP_AGREEMENT, "会员服务协议")

    private fun open(context: Context, page: String, title: String) {
        FontUtils.navigateToFragment("/app/AGREE_WEB")
            .withString("url", webHost + page)
            .withInt("paramTwo", 0)
            .withString("title", title)
            .withString("localPath", ASSET_ROOT + page)
            .navigation(context)
    }
}

package com.zaltevio.recognize.account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.base.ProgressWebBaseBinding
import app.settings.SettingsStore
import app.ui.binding.PhoneLoginBinding
import app.ui.binding.TextListBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.bean.RCLoginType
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.dialog.ContactDialog
import com.zaltevio.recognize.ui.fragment.RCLoginActivity
import com.zaltevio.recognize.ui.fragment.RCPhoneLoginFragment
import com.zaltevio.recognize.ui.fragment.RCQiyuFragment
import com.zaltevio.recognize.ui.fragment.RCSettingFragment
import com.zaltevio.recognize.ui.fragment.RCSuggestionFragment
import com.zaltevio.recognize.ui.fragment.home.HomeProfileFragment
import com.zaltevio.recognize.ui.fragment.home.MainFragment
import com.zaltevio.recognize.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Mine tab's account jobs, from the app's start as a user meets them. */
class MineTabTest : AccountStart() {
    /** The one-tap page (/app/login) finds no carrier number (its SDK's stand-in) and hands on to the phone page. */
    private fun phonePage(login: Intent): Pair<ContainerActivity, PhoneLoginBinding> {
        assertEquals(RCLoginActivity::class.java.name, login.component!!.className)
        val oneTap = Robolectric.buildActivity(RCLoginActivity::class.java, login).also { screens += it }.setup().get()
        idle()
        assertTrue(oneTap.isFinishing)
        val (container, page) = open<RCPhoneLoginFragment>(next(), "/app/LoginPhone")
        val binding = page.binding as PhoneLoginBinding
        binding.agreeCheckBox.isChecked = true // the user ticks the agreements
        return container to binding
    }

    /** Types the number, asks for the SMS code (the server's smsverify), types it and submits. */
    private fun PhoneLoginBinding.signInWithSmsCode() {
        phoneInput.setText(phone)
        pause()
        titleText.performClick() // 获取验证码
        assertTrue(toasted("短信发送成功"))
        passwordInput.setText("1500")
        pause()
        submitButton.performClick()
    }

    /** The signed-out user card opens the login; without one-tap it signs in by phone number and SMS code. */
    @Test
    fun userCardSignsInWithPhoneNumberAndSmsCode() {
        val (main, mine) = mineTab()
        mine.mboundView3.performClick()
        val (container, login) = phonePage(next())
        with(login) { onScreen(phoneInput, codeInput, clearButton, titleText, passwordInput, agreeCheckBox, submitButton) }
        login.clearButton.performClick() // a new image captcha, drawn by the server
        assertTrue(waitFor { login.clearButton.drawable is android.graphics.drawable.BitmapDrawable })
        with(login.phoneInput) { // "138 1234": backspace after the space takes it, the next the 8
            setText("1381234"); setSelection(4)
            repeat(2) { dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL)) }
            assertEquals("131 234", text.toString())
        }
        login.signInWithSmsCode()
        assertTrue(waitFor { SettingsStore.user.username == phone })
        assertEquals("1", SettingsStore.user.accounttype)
        assertEquals(RCLoginType.PHONE, SettingsStore.loginType)
        assertTrue(container.isFinishing)
        idle()
        assertEquals("ID:" + SettingsStore.user.uid, mine.ratingText.text.toString())
        assertFalse(main.isFinishing)
    }

    /** The phone page's WeChat button (WeChat is not installed here); the code WeChat answers with signs in. */
    @Test
    fun weChatAnswerSignsIn() {
        val (_, mine) = mineTab()
        mine.mboundView3.performClick()
        val (container, login) = phonePage(next())
        pause()
        login.eyeIcon.performClick()
        assertTrue(toasted("没有安装微信"))
        // what WeChat hands back to its entry screen after the user agrees
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).get()
        entry.onResp(SendAuth.Resp().apply { code = "wx-151"; errCode = 0 })
        assertTrue(waitFor { SettingsStore.user.accounttype == "2" && container.isFinishing }) // the page closes after the user is kept
        assertEquals(RCLoginType.WECHAT, SettingsStore.loginType)
    }

    /** A WeChat user's "绑定手机号" binds the number (SMS code) to the same account. */
    @Test
    fun bindMobileBindsTheNumberToTheAccount() {
        val user = signedIn("api/v4/loginappwechat", """{"wechatcode":"wx-152-${System.nanoTime()}"}""")
        val (_, mine) = mineTab()
        assertTrue(mine.btnBingMobile.visibility == View.VISIBLE)
        mine.btnBingMobile.performClick()
        val login = next()
        assertTrue(login.getBooleanExtra("isBindMobile", false))
        val (container, page) = phonePage(login)
        page.signInWithSmsCode()
        assertTrue(waitFor { SettingsStore.user.bindmobile == phone })
        assertEquals(user.username, SettingsStore.user.username)
        assertTrue(container.isFinishing)
    }

    private fun settings(): Pair<ContainerActivity, RCSettingFragment> {
        val (_, mine) = mineTab()
        mine.tapItem("设置")
        return open<RCSettingFragment>(next(), "/app/Setting")
    }

    /** A signed-in user logs out in Settings: the question's 取消 keeps the user, its 确定 logs out. */
    @Test
    fun settingsLogOut() {
        signedIn()
        val (container, page) = settings()
        val logOut = (page.binding as TextListBinding).actionText
        assertEquals("退出登录", logOut.text.toString())
        logOut.performClick()
        idle()
        val dialog = page.mCommonDialog.binding
        assertEquals("确定退出登录吗？", dialog.thirdText.text.toString())
        dialog.secondText.performClick() // 取消
        assertTrue(SettingsStore.user.isLogin())
        pause()
        logOut.performClick()
        idle()
        dialog.firstText.performClick() // 确定
        assertFalse(SettingsStore.user.isLogin())
        assertTrue(container.isFinishing)
    }

    /** Settings' title action "注销账号" opens the account-deletion page; its button hands on to customer service. */
    @Test
    fun deleteAccountPageOpensCustomerService() {
        signedIn()
        val (container, _) = settings()
        clickText(container.window.decorView, "注销账号")
        val (deletion, page) = open<RCSuggestionFragment>(next(), "/app/Suggestion")
        val web = (page.binding as ProgressWebBaseBinding).webView
        assertEquals(AppUrl.h5Url + "user/account_login_out.html", shadowOf(web).lastLoadedUrl)
        page.fdUserAccountLoginOut() // the page's script calls its bridge
        idle()
        assertEquals("/app/qiyu", next().getStringExtra("KEY_FRAGMENT_NAME"))
        assertFalse(deletion.isFinishing)
    }

    /** Settings keep the network switch and open the privacy summary; each row reads what it opens. */
    @Test
    fun settingsKeepTheNetworkSwitch() {
        val (_, page) = settings()
        val binding = page.binding as TextListBinding
        assertTrue(binding.actionText.visibility != View.VISIBLE) // no logout without a user
        assertEquals(listOf("用户协议", "隐私政策", "第三方信息共享清单", "个人信息收集清单", "权限设置", "网络类型", "隐私政策摘要"),
            with(binding) { listOf(descriptionText, hintText, subtitleText, labelText, titleText, checkBox, valueText) }.map { it.text.toString() })
        binding.checkBox.performClick()
        assertEquals(binding.checkBox.isChecked, SettingsStore.netType)
        pause()
        binding.valueText.performClick()
        assertEquals(binding.valueText.text, next().getStringExtra("title"))
    }

    /** The Mine tab's rows name what they open; 拍照设置 opens the camera settings. */
    @Test
    fun mineRowsNameWhatTheyOpen() {
        val (_, mine) = mineTab()
        assertEquals(listOf("联系客服", "关于我们", "投诉建议", "给个好评", "拍照设置", "设置"),
            (0 until mine.commentList.childCount).flatMap { textsOf(mine.commentList.getChildAt(it)) })
        mine.tapItem("拍照设置")
        assertEquals("/app/CAMERA_SETTING", next().getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** Mine's customer-service item → the contact dialog → the online service page. */
    @Test
    fun customerServiceOpensTheChat() {
        val (main, mine) = mineTab()
        mine.tapItem("联系客服")
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<HomeProfileFragment>().single()
            .childFragmentManager.findFragmentByTag("contact_dialog") as ContactDialog
        dialog.binding.actionText.performClick()
        val (_, page) = open<RCQiyuFragment>(next(), "/app/qiyu")
        assertTrue(shadowOf((page.binding as ProgressWebBaseBinding).webView).lastLoadedUrl.startsWith("https://ruanjian.qiyukf.com/client"))
    }

    /** Mine's feedback item and the ICP filing line open their web pages (/app/Suggestion). */
    @Test
    fun feedbackAndFilingInfoOpenTheirPages() {
        val (_, mine) = mineTab()
        mine.tapItem("投诉建议")
        val (_, feedback) = open<RCSuggestionFragment>(next(), "/app/Suggestion")
        assertEquals(com.zaltevio.recognize.global.Config.getFeedBackUrl(),
            shadowOf((feedback.binding as ProgressWebBaseBinding).webView).lastLoadedUrl)
        mine.name1.performClick() // 备案信息
        val (_, filing) = open<RCSuggestionFragment>(next(), "/app/Suggestion")
        assertEquals("https://beian.miit.gov.cn", shadowOf((filing.binding as ProgressWebBaseBinding).webView).lastLoadedUrl)
    }

    /** "给个好评" opens the app's page in the store. */
    @Test
    fun rateOpensTheStore() {
        val (_, mine) = mineTab()
        mine.tapItem("给个好评")
        val store = next()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)
    }

    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: View = find(root)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }
}

package com.zaltevio.recognize.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.home.menu.HomeMenuClickListener
import app.settings.SettingsStore
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.ContentLayoutBinding
import app.ui.binding.FourOptionBinding
import app.ui.binding.HomeFragmentBinding
import app.ui.binding.MainContentBinding
import app.ui.binding.PanelBinding
import app.ui.binding.RoundVideoBinding
import app.ui.binding.TextListBinding
import app.ui.hilt.PermissionSettingPage
import app.ui.hilt.TutorialPage
import com.zaltevio.recognize.model.bean.RCPayStatus
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.VipType
import com.zaltevio.recognize.ui.dialog.RetainDialog
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog
import com.zaltevio.recognize.ui.fragment.RCSettingFragment
import com.zaltevio.recognize.ui.fragment.cashier.CashierBlueForeverFragment
import com.zaltevio.recognize.ui.fragment.cashier.CashierFragment
import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The cashiers (the billing stand-ins answer unpaid: the result is the unpaid order), the permission page and the
 * tutorial, from the app's start (set-up as app/StartTest's).
 */
class CashierTest : AccountStart() {
    /** Mine's VIP banner opens the lifetime cashier; the order is made on the server and Alipay's stand-in answers cancelled; its agreement line opens the agreement. */
    @Test
    fun vipBannerOrderStaysUnpaid() {
        signedIn()
        val (_, mine) = mineTab()
        mine.llVipForever.performClick()
        val (cashier, page) = open<CashierBlueForeverFragment>(next(), "/app/vipBlueForever")
        val binding = page.binding as MainContentBinding
        assertEquals(listOf("支付宝支付", "微信支付", "立即支付"), listOf(binding.firstRow, binding.thirdRow, binding.titleView).map { textsOf(it).joinToString() })
        binding.firstRow.performClick() // Alipay
        pause()
        binding.titleView.performClick() // pay
        assertTrue(toasted(RCPayStatus.CANCEL.message))
        assertFalse(SettingsStore.user.isVip())
        assertFalse(cashier.isFinishing)
        pause()
        binding.agreeText.performClick() // 会员服务协议
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.getStringExtra("KEY_FRAGMENT_NAME") == "/app/AGREE_WEB" })
        repeat(5) { idle() } // the back button shows after the 4 s offer
        leaveByRetain(binding.backButton, page, cashier)
    }

    /**
     * The page's [back] opens the retain dialog (it once crashed as it opened), drawn as a person reads it:
     * its countdown, prices beside their words, the pay ways with their marks and pay; a touch on a pay way marks it, pay
     * reaches the billing stand-in (Alipay's answers cancelled) and closes the dialog; back opens it again, its close leaves
     * the cashier unpaid.
     */
    private fun leaveByRetain(back: View, page: Fragment, cashier: Activity) {
        fun retain(): PanelBinding {
            onScreen(back)
            pause()
            testing.touch(back)
            idle()
            return (page.childFragmentManager.findFragmentByTag("retain") as RetainDialog).dataBinding
        }
        with(retain()) {
            onScreen(rightPanel, label7, label10.parent as View, label1.parent as View, label6.parent as View, label2.parent as View,
                label3.parent as View, label9, leftPanel, bottomPanel, leftIcon, rightIcon, toolbar, closeButton)
            assertEquals(listOf("支付宝支付", "微信支付", "立即支付"), listOf(leftPanel, bottomPanel, toolbar).map { testing.words(it) })
            pause()
            testing.touch(bottomPanel) // WeChat
            idle()
            assertEquals(listOf(false, true), listOf(leftIcon, rightIcon).map { it.isSelected })
            pause()
            testing.touch(leftPanel) // Alipay
            idle()
            assertEquals(listOf(true, false), listOf(leftIcon, rightIcon).map { it.isSelected })
            ShadowToast.reset()
            pause()
            testing.touch(toolbar) // pay
            assertTrue(toasted(RCPayStatus.CANCEL.message))
            assertFalse(SettingsStore.user.isVip())
            assertFalse(cashier.isFinishing)
        }
        val close = retain().closeButton
        pause()
        testing.touch(close)
        idle()
        assertTrue(cashier.isFinishing)
        assertFalse(SettingsStore.user.isVip())
    }

    /**
     * The launcher shortcut (A group) opens the package cashier (/app/vip), drawn on a phone: the pay button, the
     * offer and the agreement lie on the screen (or in its scrolling page); WeChat Pay is missing here, the order stays unpaid.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shortcutCashierOrderStaysUnpaid() {
        signedIn()
        SettingsStore.accessToken = "OPPO" // an install from a store (group A), not from an ad (the backend replacement's source)
        SettingsStore.abName = "A" // as the app writes it for that install (an earlier test's late key fetch may have left "B")
        val (main, _) = home()
        val shortcut = main.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts
            .first { it.intents!!.last().getStringExtra("KEY_FRAGMENT_NAME") == "/app/vip" }
        val (cashier, page) = open<CashierFragment>(shortcut.intents!!.last(), "/app/vip")
        assertEquals("终身使用", textsOf((page.binding as HomeFragmentBinding).headerLayout).joinToString()) // the pay button's word
        with(page.binding as HomeFragmentBinding) {
            assertEquals("-100元", subLabelText.text.toString())
            testing.assertOnScreen(headerLayout, priceText, subLabelText, labelText, imageButton) // pay, the offer, 会员服务协议, back
        }
        (page.binding as HomeFragmentBinding).headerLayout.performClick() // pay
        assertTrue(toasted("没有安装微信"))
        assertFalse(SettingsStore.user.isVip())
        assertFalse(cashier.isFinishing)
        leaveByRetain((page.binding as HomeFragmentBinding).imageButton, page, cashier)
    }

    /** A month member's VIP banner opens the upgrade dialog (pay under its word, on the screen); its order stays unpaid (Alipay's stand-in). */
    @Test
    fun upgradeDialogOrderStaysUnpaid() {
        // a month member: set in test code only, as StartTest sets one (the server knows no such member)
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400 * 20)))
        SettingsStore.accessToken = "OPPO" // an install from a store (group A), not from an ad (the backend replacement's source)
        val (main, mine) = mineTab()
        mine.llVipForever.performClick()
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<UpgradeVipDialog>().last() // (the launch offered one too)
        val binding = dialog.dataBinding as ContentLayoutBinding
        binding.leftContainer.performClick() // Alipay
        assertEquals("立即支付", testing.words(binding.btnPay))
        onScreen(binding.btnPay, binding.btnClose, binding.leftContainer)
        binding.btnPay.performClick()
        assertTrue(toasted(RCPayStatus.CANCEL.message))
        assertEquals(VipType.Month, SettingsStore.user.vipType)
    }

    /** Settings → permission page: each permission's state, and a row opens the system's app settings. */
    @Test
    fun permissionPageShowsTheGrants() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowEnvironment.addExternalDir("external")
        val (_, mine) = mineTab()
        mine.tapItem("设置")
        val (_, settings) = open<RCSettingFragment>(next(), "/app/Setting")
        (settings.binding as TextListBinding).titleText.performClick()
        val (container, page) = open<PermissionSettingPage>(next(), "/app/permissionSetting")
        val binding = page.binding as FourOptionBinding
        val rows = listOf(binding.firstLayout, binding.secondLayout, binding.thirdLayout, binding.fourthLayout)
        assertEquals(listOf("相机", "存储", "所有文件访问", "麦克风"), rows.map { textsOf(it).first() })
        assertEquals(listOf("相机", "已允许"), textsOf(binding.firstLayout)) // each row reads its state
        assertEquals(listOf("麦克风", "去设置"), textsOf(binding.fourthLayout))
        onScreen(*rows.toTypedArray())
        binding.thirdLayout.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(container).nextStartedActivityForResult.intent.action)
    }

    /** The home banner's tutorial (/app/tutorial) asks for a folder and keeps access to the one picked. */
    @Test
    fun tutorialKeepsThePickedFolder() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val (_, main) = home()
        val page = main.childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        val pager = (page.mDataBinding as CollapsingHeaderBinding).banner.viewPager
        pager.measure(0, 0); pager.layout(0, 0, 1080, 400)
        pager.currentItem = 1
        idle()
        val tile = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { (shadowOf(it).onClickListener as HomeMenuClickListener).index == 1 } // the tutorial banner
        tile.performClick()
        val (container, tutorial) = open<TutorialPage>(next(), "/app/tutorial")
        assertEquals("选择文件夹", textsOf((tutorial.binding as RoundVideoBinding).roundCard).joinToString())
        (tutorial.binding as RoundVideoBinding).roundCard.performClick()
        val pick = shadowOf(container).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.action)
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADocuments")
        shadowOf(container).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(tree))
        idle()
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
    }
}

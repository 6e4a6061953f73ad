package com.zaltevio.recognize.ui.fragment.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsStore
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.EditTextListBinding
import app.ui.binding.FragmentHomeToolsBinding
import app.ui.binding.HomeMainBinding
import app.ui.binding.ItemInfoBinding
import app.ui.binding.RecordBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.ToolsOrRecommendAppFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import testing.ShadowDexFile
import java.time.Duration
import testing.assertOnScreen
import testing.deviceStart

/** The home and Tools tabs after the start, as a user taps through them (user without VIP). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class HomeTabsTest {
    private lateinit var main: MainActivity
    private lateinit var tabs: MainFragment

    @Before
    fun start() {
        deviceStart()
        SettingsStore.visible = true
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.application).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("external")
        idle()
        tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
    }

    @After
    fun firstLaunchAgain() {
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }

    /** The home grid's tiles open their tools, its banners the cashier and the tutorial. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun homeGridTileAndBannersOpenTheirPages() {
        val home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        val binding = home.mDataBinding as CollapsingHeaderBinding
        assertDrawnOnScreen(binding.ivVip) // the VIP entry
        tapOnScreen(binding.recyclerView, name(UIDataProvider.getHomeItem2().first().nameRes)) // 面积精准测量: VIP only
        assertNotNull(opened()) // the area camera (a user is let try it)
        tapOnScreen(binding.recyclerView, name(UIDataProvider.getHomeItem1()[1].nameRes)) // 拍图识字: the camera
        assertNotNull(opened())

        // a user without VIP sees three banners: the offer, the tutorial, the erase-paper tool
        val pages = binding.banner.viewPager
        fun bannerPage(index: Int) = pages.adapter!!.instantiateItem(pages, index) as View // the page as the pager builds it
        bannerPage(0).performClick()
        assertEquals("/app/vipBlueForever", opened().getStringExtra("KEY_FRAGMENT_NAME"))
        bannerPage(1).performClick()
        assertEquals("/app/tutorial", opened().getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** A tool-kit tile of the home grid opens the kit's page, which lists the kit's tools (QR, repair kits). */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun aKitTileOpensItsGroupOfTools() {
        val (_, repair) = openKit(com.zaltevio.recognize.R.id.repairTools)
        UIDataProvider.getRepairTools().forEach { row(repair.itemList, name(it.nameRes)) }
        app.device.Utils.lastClickTime = 0
        val (container, qr) = openKit(com.zaltevio.recognize.R.id.qrCordTools)
        val tools = UIDataProvider.getQRCordTools().map { name(it.nameRes) }
        tools.forEach { row(qr.itemList, it) }
        tap(qr.itemList, tools[1]) // 生成二维码
        assertNotNull(shadowOf(container).nextStartedActivity)
        // the translation kit's text-translation tile reads what it opens
        app.device.Utils.lastClickTime = 0
        val (kit, trans) = openKit(com.zaltevio.recognize.R.id.homeTransTools)
        app.device.Utils.lastClickTime = 0
        tap(trans.itemList, "文本翻译")
        assertEquals("/app/textTranslate", shadowOf(kit).nextStartedActivity!!.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** Taps the home grid's kit tile and opens the kit page it starts. */
    private fun openKit(id: Int): Pair<ContainerActivity, RecordBinding> {
        val home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        val kit = UIDataProvider.getRecommends().first { it.id == id }
        tapOnScreen((home.mDataBinding as CollapsingHeaderBinding).recyclerView, name(kit.nameRes))
        val page = opened()
        assertEquals("/app/kitOrRecommendApp", page.getStringExtra("KEY_FRAGMENT_NAME"))
        val container = Robolectric.buildActivity(ContainerActivity::class.java, page).setup().get()
        idle()
        val binding = container.supportFragmentManager.fragments.filterIsInstance<ToolsOrRecommendAppFragment>().single()
            .mDataBinding as RecordBinding
        assertEquals(name(kit.nameRes), binding.countText.text.toString())
        assertDrawnOnScreen(binding.iconView, binding.nameText) // back and 开通会员
        return container to binding
    }

    /**
     * The home grid's "more tools" tile opens the Tools tab; its section bar brings a section up, and
     * the section's tiles open their tools.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun moreToolsOpensTheToolsTabAndItsSectionBar() {
        val home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single()
        tapOnScreen((home.mDataBinding as CollapsingHeaderBinding).recyclerView, name(UIDataProvider.getRecommends().last().nameRes))
        assertEquals(2, (tabs.mDataBinding as HomeMainBinding).mainPager.currentItem)
        assertTrue((tabs.mDataBinding as HomeMainBinding).btnTools.isSelected)
        assertEquals(listOf("首页", "文档", "工具箱", "我的"), with(tabs.mDataBinding as HomeMainBinding) {
            listOf(btnHome, btnFile, btnTools, btnMine) }.map { texts(it).joinToString() }) // each tab reads its page
        with(tabs.mDataBinding as HomeMainBinding) { assertDrawnOnScreen(btnHome, btnFile, btnTools, btnMine) }

        val tools = tabs.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        val binding = tools.mDataBinding as FragmentHomeToolsBinding
        val section = name(tools.mMenuTitleVmList[12].count) // 测量工具
        assertTrue("the section bar lays out more than one section", binding.rvMenu.childCount > 1)
        onScreen(binding.rvMenu, section).performClick()
        // the tapped section is chosen (then the content scrolls to it; where that scroll ends, and the section its listener picks there, varies by run)
        assertEquals(12, tools.mToolsMenuVm.selectedIndex)
        assertTrue(row(binding.rvMenu, section).isSelected)
        idle()
        tapOnScreen(binding.rv, name(UIDataProvider.getQRCordTools()[1].nameRes))
        assertNotNull(opened())
        // the repair tools' section reads as the home's repair kit tile
        tap(binding.rvMenu, name(UIDataProvider.getRecommends().first { it.id == com.zaltevio.recognize.R.id.repairTools }.nameRes))
        assertEquals(9, tools.mToolsMenuVm.selectedIndex) // the title set beside repairVm
    }

    /** The Tools tab's search finds a tool by its name or its pinyin initials; a result opens the tool. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun searchFindsAToolByNameOrInitials() {
        val tools = tabs.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        (tabs.mDataBinding as HomeMainBinding).btnTools.performClick()
        idle()
        assertDrawnOnScreen((tools.mDataBinding as FragmentHomeToolsBinding).btnSearch)
        (tools.mDataBinding as FragmentHomeToolsBinding).btnSearch.performClick()
        val page = opened()
        assertEquals("/app/SEARCH_FUNC", page.getStringExtra("KEY_FRAGMENT_NAME"))
        val container = Robolectric.buildActivity(ContainerActivity::class.java, page).setup().get()
        idle()
        val search = container.supportFragmentManager.fragments.filterIsInstance<ToolsSearchFragment>().single()
        val binding = search.mDataBinding as EditTextListBinding
        assertEquals("取消", binding.btnCancel.text.toString())
        assertDrawnOnScreen(binding.etSearch, binding.btnCancel)
        com.zaltevio.recognize.model.local.idleUntil { search.searchViewModel.isSearching }
        val create = name(UIDataProvider.getQRCordTools()[1].nameRes) // 生成二维码
        binding.etSearch.setText("SCEWM")
        com.zaltevio.recognize.model.local.idleUntil { binding.llResult.visibility == View.VISIBLE }
        idle()
        assertEquals(listOf(create), texts(binding.recyclerSecond)) // the list lays out the tool found, on the screen
        assertDrawnOnScreen(binding.recyclerSecond.getChildAt(0))
        binding.etSearch.setText("二维码")
        com.zaltevio.recognize.model.local.idleUntil { search.resultAdapter.items.size > 1 }
        assertTrue(search.resultAdapter.items.all { "二维码" in (it as app.home.SearchFunc).text })
        tap(binding.recyclerSecond, create)
        assertNotNull(shadowOf(container).nextStartedActivity)
        binding.etSearch.setText("zzz")
        com.zaltevio.recognize.model.local.idleUntil { binding.tvEmpty.visibility == View.VISIBLE }
    }

    /** The Tools tab lists the partner apps; "去下载", on the screen, sends the user to the app's store page. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun aRecommendedAppOpensItsStorePage() {
        val tools = tabs.childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        (tabs.mDataBinding as HomeMainBinding).btnTools.performClick()
        idle()
        val app = UIDataProvider.homeToolsRecommendApp().first()
        val open = (androidx.databinding.DataBindingUtil.getBinding<ItemInfoBinding>(onScreen((tools.mDataBinding as FragmentHomeToolsBinding).rv, app.desc)))!!.btnOpen
        assertEquals("去下载", open.text.toString())
        assertDrawnOnScreen(open)
        open.performClick()
        val store = opened()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.appId}", store.dataString)
    }

    private fun name(res: Int) = main.getString(res)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Draws the screen as the device does each frame (a tab's page slides in as it is drawn), then checks the views lie on it. */
    private fun assertDrawnOnScreen(vararg views: View) {
        val root = views.first().rootView
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        assertOnScreen(*views)
    }

    private fun opened(): Intent = shadowOf(main).nextStartedActivity!!

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of the list that shows the text, built and bound by the list's adapter as when it scrolls into view. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, text: String): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(holder.itemView)?.executePendingBindings()
            if (text in texts(holder.itemView)) return holder.itemView
        }
        throw AssertionError("no row shows $text")
    }

    private fun tap(list: RecyclerView, text: String) {
        row(list, text).performClick()
        idle()
    }

    /** Scrolls the list to the row that shows the text, as a user does, and taps it once it is checked on the screen. */
    private fun tapOnScreen(list: RecyclerView, text: String) {
        onScreen(list, text).performClick()
        idle()
    }

    /** Scrolls the list to the row that shows the text, as a user does, and checks it lies on the screen. */
    @Suppress("UNCHECKED_CAST")
    private fun onScreen(list: RecyclerView, text: String): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val position = (0 until adapter.itemCount).firstOrNull { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(holder.itemView)?.executePendingBindings()
            text in texts(holder.itemView)
        } ?: throw AssertionError("no row shows $text")
        (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        idle()
        val shown = list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("$text is not laid out")
        assertDrawnOnScreen(shown)
        return shown
    }
}

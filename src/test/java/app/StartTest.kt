/*
 * Robolectric tests drive the app from its launcher through the consent dialog, a refusal, the
 * four home tabs, every home tile's route, the Mine tab's About page and the rating prompt. Each
 * test builds activities with Robolectric and advances the main looper by hand (idle or idleFor)
 * so that posted and delayed work runs. It then reads view bindings and the intents the activities
 * started. SettingsStore keeps its values across tests, so firstLaunchAgain resets consent and the
 * user after each one. Two of the tests also save screenshots and visible texts through
 * showScreen.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import convert.ConvertSdk
import java.time.Duration
import app.settings.SettingsStore
import androidx.databinding.DataBindingUtil
import app.common2.AppComponent
import app.ui.binding.IconTextBinding
import app.ui.binding.RoundRectBinding
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.idleUntil
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.DetailBinding
import app.ui.binding.HomeMainBinding
import app.ui.binding.MainPanelBinding2
import app.ui.hilt.AboutUsFragment
import app.ui.dialog.PrivacyDialog
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.activity.SplashActivity
import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew
import com.zaltevio.recognize.ui.fragment.home.HomeProfileFragment
import com.zaltevio.recognize.ui.fragment.home.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.robolectric.shadows.ShadowEnvironment
import testing.ShadowDexFile
import testing.deviceStart

/** The start: the launcher activity with RecognizeApp and its component, as a user meets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class StartTest {
    @Before
    fun start() {
        deviceStart()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = testing.PHONE)
    fun firstLaunchAsksConsentThenOpensTheFourHomeTabs() {
        // setup() drives the activity through create, start, resume and visible, so the splash's
        // dialog is already added.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // a user reads the policy first (the buttons take no taps in the clock's first 600 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // single() fails the test if the privacy dialog is missing or was added twice.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        showScreen(dialog.requireDialog().window!!.decorView, "privacy")
        ConvertSdk.initTime = 0L // a former test's start may have set it: tracking must not start before consent
        // A full second passes without consent, and the tracking start time must still be zero
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0L, ConvertSdk.initTime)
        // Tapping roundRectView is the consent; the two seconds that follow let it store visible
        // and installTime.
        dialog.binding.roundRectView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(SettingsStore.visible)
        assertNotEquals(0L, SettingsStore.installTime)
        // consent starts tracking once the certificate request answers (CertDownloader on the IO threads)
        val until = System.currentTimeMillis() + 15_000
        // Idling the looper alone cannot wait for work on other threads. So this loop sleeps 50
        // ms, then runs whatever those threads posted back to the main looper. It stops after 15
        // s, and if tracking still has not started, the next assertion fails.
        while (ConvertSdk.initTime == 0L && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotEquals(0L, ConvertSdk.initTime)

        // nextStartedActivity removes and returns the intent the splash started.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // MainActivity is built from that intent, so any extras the splash put on it carry over.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val binding = tabs.mDataBinding as HomeMainBinding
        // The pager holds four pages, one per tab, and the home tab starts selected.
        assertEquals(4, binding.mainPager.adapter!!.count)
        assertTrue(binding.btnHome.isSelected)
        showScreen(main.window.decorView, "home")
        // the tabs are the bar at the screen's foot, the tab page fills the rest: the home's first tiles lie on the screen
        val bar = arrayOf(binding.btnHome, binding.btnFile, binding.btnTools, binding.btnMine)
        testing.assertOnScreen(*bar)
        // This is the view's top edge in window coordinates.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // Each tab's top must be at or below the pager's bottom edge.
        bar.forEach { assertTrue("the tabs lie below the page", top(it) >= top(binding.mainPager) + binding.mainPager.height) }
        val home = (tabs.childFragmentManager.fragments.filterIsInstance<HomeFragmentNew>().single().mDataBinding as CollapsingHeaderBinding).recyclerView
        // Collects the text of every TextView under the view, depth first.
        fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
            else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
        // Each name of getHomeItem1 and of the first three getHomeItem2 entries must appear in a
        // child the RecyclerView has actually laid out. A tile without one throws an
        // AssertionError that names it.
        for (tile in (UIDataProvider.getHomeItem1() + UIDataProvider.getHomeItem2().take(3)).map { main.getString(it.nameRes) }) {
            testing.assertOnScreen((0 until home.childCount).map(home::getChildAt).firstOrNull { tile in texts(it) } ?: throw AssertionError("$tile is not laid out"))
        }
    }

    /** What the start shows: the screen as a PNG and its texts, in build/app/target/start (README, "Start the app"). */
    private fun showScreen(root: View, name: String) {
        // The path is relative to the test's working directory; mkdirs makes it on first use.
        val dir = File("target/start").apply { mkdirs() }
        // The root must already be laid out, because Bitmap.createBitmap throws on a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = ArrayList<String>()
        fun collect(view: View) {
            // Invisible and gone subtrees are skipped, so only texts a user could see are
            // collected, and blank texts are dropped.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        File(dir, "$name.txt").writeText(texts.joinToString("\n"))
        println("$name: " + texts.joinToString(" | "))
        // A screen with no visible text at all fails the test.
        assertTrue(texts.isNotEmpty())
    }

    @Test
    fun refusingClosesTheAppAndALaterLaunchGoesStraightHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val refuse = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single().binding.agreeButton
        refuse.performClick() // the first tap only warns
        assertFalse(splash.isFinishing)
        // The second tap on the same button finishes the splash without storing consent.
        refuse.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(SettingsStore.visible)

        // Storing consent stands in for an earlier launch where the user accepted.
        SettingsStore.visible = true
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // With consent already stored, no privacy dialog is added, and the splash starts
        // MainActivity directly.
        assertTrue(again.supportFragmentManager.fragments.none { it is PrivacyDialog })
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    /** The settings outlive a test's application: each test starts as a first launch without a user. */
    @After
    fun firstLaunchAgain() {
        // Resetting the stored consent and user makes each test start as a fresh install.
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }

    @Test
    fun eachHomeTileOpensItsTool() {
        // a member (the VIP gate lets each tile through; RoutesTest holds the gate's other side)
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Every permission in permissions is granted up front, so each tile's route runs with them
        // already held.
        shadowOf(main.application).grantPermissions(*permissions)
        ShadowEnvironment.addExternalDir("external") // the device's shared storage, with all-files access granted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val pager = (main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().mDataBinding as HomeMainBinding).mainPager
        val tiles = UIDataProvider.getRecommends() + UIDataProvider.getUniversalRecognition() + UIDataProvider.getTicketList() +
            UIDataProvider.getCarOcrHomeMenu() + UIDataProvider.getHomeItem1() + UIDataProvider.getHomeItem2() +
            // the Tools tab's sections
            UIDataProvider.getAudio2TextTools() + UIDataProvider.homeToolsPdf2Other() + UIDataProvider.homeToolsOther2Pdf() +
            UIDataProvider.homeToolsPdfEdit() + UIDataProvider.getCadMenu() + UIDataProvider.getOfdMenu() +
            UIDataProvider.getHomeTransTools() + UIDataProvider.getIdentificationPhotoTools() + UIDataProvider.getRepairTools() +
            UIDataProvider.getQRCordTools() + UIDataProvider.getScanTools() + UIDataProvider.getCountTools() +
            UIDataProvider.getMeasureTools() + UIDataProvider.getImageTools()
        val lost = ArrayList<String>()
        for (tile in tiles) {
            // The fragment count is taken before the click, so a newly added fragment shows up as
            // a rise.
            val fragments = main.supportFragmentManager.fragments.size
            // The pager goes back to the home page each time, so a tile that switches it to page 2
            // can be told apart.
            pager.currentItem = 0
            try {
                RouterUtils.onHomeMenuClick(main, tile, "首页")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            } catch (e: Throwable) {
                // A tile that throws is recorded with its first three stack frames and the loop
                // moves on, so one failure does not hide later ones.
                lost += "${tile.id} ${tile.ocrType}: $e at ${e.stackTrace.take(3)}"
                continue
            }
            // a tool page or activity, the album picker (a fragment), or the "more" tile's Tools tab
            val opened = shadowOf(main).nextStartedActivity != null || main.supportFragmentManager.fragments.size > fragments ||
                pager.currentItem == 2
            if (!opened) lost += "${tile.id} ${tile.ocrType}"
        }
        // Comparing against an empty list puts every lost tile in the failure message.
        assertEquals(emptyList<String>(), lost)
    }

    @Test
    @Config(qualifiers = testing.PHONE)
    fun mineTabOpensAboutUsWithTheVersionAndThePolicyLinks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        (home.mDataBinding as HomeMainBinding).btnMine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = home.childFragmentManager.fragments.filterIsInstance<HomeProfileFragment>().single()
        val list = (mine.mDataBinding as DetailBinding).commentList
        // Each call to nextStartedActivity removes one queued intent, and the loop ends when it
        // returns null. After that, the next intent read is the one from the row tap.
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened (a user without VIP meets the cashier)
        // The !! fails the test if the list has not laid out position 1.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView // laid out by the list itself
        assertEquals("关于我们", DataBindingUtil.getBinding<IconTextBinding>(row)!!.labelView.text.toString())
        row.performClick()

        val page = shadowOf(main).nextStartedActivity
        // KEY_FRAGMENT_NAME carries the route of the fragment page that ContainerActivity opens.
        assertEquals("/app/AboutUs", page.getStringExtra("KEY_FRAGMENT_NAME"))
        val container = Robolectric.buildActivity(ContainerActivity::class.java, page).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val about = container.supportFragmentManager.fragments.filterIsInstance<AboutUsFragment>().single()
        val panel = about.mDataBinding as MainPanelBinding2
        // The first text ends with the version name.
        assertTrue(panel.firstText.text.endsWith("5.2.3.2"))
        panel.fourthText.performClick() // the user agreement
        val agreement = shadowOf(container).nextStartedActivity
        assertEquals("/app/AGREE_WEB", agreement.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals("用户协议", agreement.getStringExtra("title"))
        // each link reads the page it opens
        assertEquals(listOf("用户协议", "隐私政策", "第三方信息共享清单"), listOf(panel.fourthText, panel.secondText, panel.fifthText).map { it.text.toString() })
        Thread.sleep(650) // the app takes one tap each 600 ms
        panel.thirdText.performClick()
        // The third link opens a page whose title is its own label.
        assertEquals(panel.thirdText.text.toString(), shadowOf(container).nextStartedActivity.getStringExtra("title"))
    }

    /**
     * A member with five records, back in the app, is asked once to rate it (the store page's prompt). Drawn on a
     * phone, the prompt shows its title and each button's word (the store page, feedback, close) on its background.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMemberWithFiveRecordsIsAskedToRateTheApp() {
        // The repository comes from the application's Hilt component, so the five records exist
        // before MainActivity starts.
        val records = (RuntimeEnvironment.getApplication() as RecognizeApp).generatedComponent().let { it as AppComponent }.recognizeRepository()
        // saveRecord is a suspend function, so runBlocking waits until all five saves have
        // finished.
        runBlocking { repeat(5) { records.saveRecord(RCOcrRecordBean(recordName = "Note $it"), false, true) } }
        SettingsStore.isAutoUpdate = false // the prompt has not shown yet
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        idleUntil { main.liveUser.value.isLogin() } // the start's device login has landed and no longer replaces the member
        // Setting the user on liveUser makes the signed-in user a member whose VIP entry runs one
        // more day.
        main.liveUser.value = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        screen.pause().resume() // the user leaves the app and comes back
        // This waits until the latest showing dialog's content holds a view with a
        // RoundRectBinding, meaning the rating prompt has been inflated.
        idleUntil {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ViewGroup>(android.R.id.content)
                ?.let { DataBindingUtil.findBinding<RoundRectBinding>(it.getChildAt(0)) } != null
        }
        // The flag turns true once the prompt has shown.
        assertTrue(SettingsStore.isAutoUpdate)
        val prompt = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val rate = DataBindingUtil.findBinding<RoundRectBinding>(prompt)!!
        // Collects the texts under a view depth first, in layout order.
        fun words(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { words(g.getChildAt(it)) } }.orEmpty()
        assertEquals(listOf("喜欢这个应用吗？给我们一个好评吧", "给个好评", "意见反馈", "关闭"), words(prompt)) // title, then firstRect, thirdRect, secondRect
        assertEquals(listOf("给个好评", "关闭", "意见反馈"), listOf(rate.firstRect, rate.secondRect, rate.thirdRect).map { words(it).single() }) // store, SuggestionClickListener 0, 1
        assertTrue("the prompt has no background", prompt.background != null)
        testing.assertOnScreen(rate.firstRect, rate.secondRect, rate.thirdRect)
    }

    /**
     * This is an instance property, so it is set when the test object is constructed, before any
     * test method runs, even though it is declared after them.
     */
    private val permissions = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
}

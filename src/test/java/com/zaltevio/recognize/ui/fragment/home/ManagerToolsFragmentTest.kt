/*
 * Drives the manage-tools screen the way a user reaches it: each test seeds the stored common
 * tools in SettingsStore, builds MainActivity, switches to the Tools tab, taps the manager button
 * and builds the ContainerActivity from the intent that tap started. Tiles are then tapped by tool
 * id and by group, and a save click or back press ends the screen. SettingsStore is shared state
 * between tests, so the common list is rewritten by each open call.
 */
package com.zaltevio.recognize.ui.fragment.home

import adapter.DataBindingViewHolder
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsStore
import app.ui.binding.HomeMenuBinding
import app.device.Utils
import app.ui.binding.FragmentHomeToolsBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Before
import org.robolectric.annotation.Config
import testing.ShadowDexFile
import testing.deviceStart
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Managing the common tools from the Tools tab (add from a section, remove, at most 15, save, leave unsaved). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class ManagerToolsFragmentTest {

    @Before
    fun start() = deviceStart()

    private val opened = ArrayList<Activity>()

    @After
    fun firstLaunchAgain() {
        opened.forEach { it.finish() }
        SettingsStore.visible = false
    }

    /**
     * These are getters, so each read asks UIDataProvider again; the tests therefore compare tools
     * by id, never by identity.
     */
    private val pdf2Word get() = UIDataProvider.homeToolsPdf2Other()[0]
    private val audio2Text get() = UIDataProvider.getAudio2TextTools()[0]

    /** The Tools tab's "manage tools" button, as a user taps it after the start; the manager opens in its container. */
    private fun open(common: List<HomeMenu>): ContainerActivity {
        // The common list is stored before MainActivity is built, so the Tools tab and then the
        // manager start from exactly these tools.
        SettingsStore.isCommonFunctionListInit = true
        SettingsStore.commonFunctionList = ArrayList(common)
        SettingsStore.visible = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { opened.add(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Each nextStartedActivity call pops one queued intent, so this loop drains all of them
        // and the next read after the manager tap is that tap's page.
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        val tools = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<HomeToolsFragment>().single()
        (main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().mDataBinding as app.ui.binding.HomeMainBinding).btnTools.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.window.decorView.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888))) } // the tab's page slides in as it is drawn
        testing.assertOnScreen((tools.mDataBinding as FragmentHomeToolsBinding).btnManager)
        Utils.lastClickTime = 0
        (tools.mDataBinding as FragmentHomeToolsBinding).btnManager.performClick()
        val page = shadowOf(main).nextStartedActivity!!
        assertEquals("/app/MANAGER_TOOLS", page.getStringExtra("KEY_FRAGMENT_NAME"))
        // visible() attaches the window, so the lists lay out child rows; tap only searches rows
        // that are attached children.
        val host = Robolectric.buildActivity(ContainerActivity::class.java, page).setup().visible().get().also { opened.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** Taps the tile of a tool: in the common group (removable) or in a function section. */
    private fun tap(host: ContainerActivity, menu: HomeMenu, inCommonGroup: Boolean) {
        // Collects every RecyclerView under the decor view, depth first, because the common group
        // and the function sections can sit in separate or nested lists.
        val lists = ArrayList<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView) lists.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(host.window.decorView)
        val holder = lists.flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .filterIsInstance<DataBindingViewHolder>()
            .first {
                // The same tool may appear twice, once in the common group (removable true) and
                // once in its section (removable false); the flag plus the menu id picks the right
                // copy.
                val vm = it.delegate as? NormalFunctionVm
                vm != null && vm.removable == inCommonGroup && (it.binding as HomeMenuBinding).mMenu?.id == menu.id
            }
        // Moves the shadow clock a second forward before each click, so consecutive clicks in one
        // test are a second apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun save(host: ContainerActivity) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.findViewById<View>(R.id.ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = testing.PHONE)
    fun addedAndRemovedToolsAreSavedAndTheScreenClosesWithOk() {
        // Trace: start with [pdf2Word], add audio2Text from its section, remove pdf2Word from the
        // common group, so after save the stored list is [audio2Text].
        val host = open(listOf(pdf2Word))
        tap(host, audio2Text, inCommonGroup = false)
        tap(host, pdf2Word, inCommonGroup = true)
        save(host)
        assertEquals(listOf(audio2Text.id), SettingsStore.commonFunctionList.map { it.id })
        assertTrue(host.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
    }

    @Test
    fun theCommonGroupTakesAtMost15Tools() {
        // audio2Text is filtered out first, so that adding it afterwards would make a sixteenth
        // tool; the next line proves the four groups supply at least 15.
        val fifteen = (UIDataProvider.homeToolsPdfEdit() + UIDataProvider.homeToolsOther2Pdf() +
            UIDataProvider.getCadMenu() + UIDataProvider.getOfdMenu()).filter { it.id != audio2Text.id }.take(15)
        assertEquals(15, fifteen.size)
        val host = open(fifteen)
        // the audio section lies below the 15 tiles: bring it into view first
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.scrollBy(0, 400)
        shadowOf(Looper.getMainLooper()).idle()
        tap(host, audio2Text, inCommonGroup = false)
        save(host)
        // The stored list is the same 15 ids in the same order, so the sixteenth tool was not
        // taken.
        assertEquals(fifteen.map { it.id }, SettingsStore.commonFunctionList.map { it.id })
    }

    @Test
    fun backAsksBeforeDroppingEditsAndLeavesAtOnceWithoutThem() {
        // With no edits, back finishes the screen at once, without asking.
        val unchanged = open(listOf(pdf2Word))
        unchanged.onBackPressed()
        assertTrue(unchanged.isFinishing)

        val edited = open(listOf(pdf2Word))
        tap(edited, audio2Text, inCommonGroup = false)
        edited.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After an edit, back keeps the screen open and shows a dialog, and the stored list stays
        // [pdf2Word] because nothing was saved.
        assertFalse(edited.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(listOf(pdf2Word.id), SettingsStore.commonFunctionList.map { it.id })
    }

    @Test
    fun aKeptTranslationToolComesBackAsItself() {
        // PDF translation shares its id with the other document translations
        val pdfTranslate = UIDataProvider.getHomeTransTools().single { it.ocrType == RCOcrType.PdfTranslate }
        // Writes the stored list directly, without opening any screen; getHomeToolsRecommends must
        // return exactly one item, and it must be PDF translation (same ocrType and nameRes), not
        // another tool that shares its id.
        SettingsStore.isCommonFunctionListInit = true
        SettingsStore.commonFunctionList = arrayListOf(pdfTranslate)
        val kept = UIDataProvider.getHomeToolsRecommends().single()
        assertEquals(RCOcrType.PdfTranslate, kept.ocrType)
        assertEquals(pdfTranslate.nameRes, kept.nameRes)
    }
}

/*
 * Seeds two collected translations straight into the app's database, opens the text translation
 * page from its tile, follows the favourites button to the collect list and deletes one entry. The
 * list is checked two ways: by its adapter count, polled until the data arrives, and by the texts
 * found in its row views after a forced measure and layout. Each tap first sleeps 700 ms of wall
 * time. Two recursive walks of the view tree, button and texts, find a view by its exact text and
 * gather every TextView's text.
 */
package com.zaltevio.recognize.translate

import android.os.Looper
import android.view.View
import app.device.Utils
import app.interceptor.DatabaseModule
import app.settings.SettingsStore
import app.ui.binding.LoginFormBinding2
import app.ui.binding.RecyclerPanelBinding2
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.TranslateCollect
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.TextTranslateFragment
import com.zaltevio.recognize.ui.fragment.TranslateCollectFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.ShadowDexFile
import testing.deviceStart
import testing.passRoomServiceConnection
import java.time.Duration

/**
 * Translation favourites, from the text translation tile (RouterUtils.onHomeMenuClick): the page's
 * favourites button opens the kept translations; in edit mode the one ticked is deleted after the confirm dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class TranslateFavouritesTest {

    /**
     * Moves the main looper's clock 100 ms ahead and runs what falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** A user's tap, a moment after the last (the app's 600 ms tap gate runs on the wall clock). */
    private fun tap(view: View) {
        Thread.sleep(700); view.performClick(); idle()
    }

    @Test
    fun favouritesAreListedAndDeleted() {
        deviceStart()
        Utils.lastClickTime = 0
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        // The two rows are written before the tile opens, so the collect page finds them on its
        // first load; both have isCollect set.
        runBlocking {
            DatabaseModule.provideAppDatabase(main.application).historyDao().apply {
                saveCollect(TranslateCollect("Hello", "[fr] Hello", RCTranLangType.AUTO, RCTranLangType.FR, isCollect = true))
                saveCollect(TranslateCollect("Bye", "[de] Bye", RCTranLangType.EN, RCTranLangType.DE, isCollect = true))
            }
        }
        passRoomServiceConnection() // the second handle on ocr.db this test opened
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getHomeTransTools().first { it.id == 2131297027 }, "首页")
        val text = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // On the text page, titleText is the button that opens the favourites.
        tap((text.supportFragmentManager.fragments.filterIsInstance<TextTranslateFragment>().single().binding as LoginFormBinding2).titleText)

        val intent = shadowOf(text).nextStartedActivity
        assertEquals("/app/TRANSLATE_COLLECT", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val container = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val page = container.supportFragmentManager.fragments.filterIsInstance<TranslateCollectFragment>().single()
        val binding = page.binding as RecyclerPanelBinding2
        val list = binding.itemList
        fun shown(): List<String> = (0 until list.childCount).map { list.getChildAt(it) }.flatMap { texts(it) }
        // Polls up to 300 rounds for the adapter to hold both rows; the assertion below fails if
        // it never does.
        repeat(300) { if (list.adapter!!.itemCount == 2) return@repeat; idle(); Thread.sleep(10) }
        assertEquals(2, list.adapter!!.itemCount)

        // The arrowImage tap comes before ticking a row, as deletion in edit mode needs.
        tap(binding.arrowImage)
        // Without a measure and layout pass the RecyclerView may have no child rows, and the first
        // below would then throw.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The match is on an element equal to "Bye", so the row is found through its source text,
        // not through "[de] Bye".
        val bye = (0 until list.childCount).map { list.getChildAt(it) }.first { "Bye" in texts(it) }
        tap(bye)
        tap(binding.headerLayout)
        // The dialog's decor view is searched for the TextView reading "确定"; !! fails if the
        // dialog has none.
        tap(button(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!) // the confirm dialog (CommonTipDialog)
        repeat(300) { if (list.adapter!!.itemCount == 1) return@repeat; idle(); Thread.sleep(10) }
        // The list is laid out again so its children reflect the single remaining item.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Only non-empty strings containing "Hello" are kept, so the Hello row must show its
        // source and translation in that order, and no leftover row may add another match.
        assertEquals(listOf("Hello", "[fr] Hello"), shown().filter { it.isNotEmpty() && "Hello" in it })
        assertEquals(1, list.adapter!!.itemCount)
        listOf(container, text, main).forEach { it.finish() }
    }

    /**
     * Works depth-first and stops at the first match. The TextView check comes before the
     * ViewGroup one, so buttons, which are TextViews, match by their label.
     */
    private fun button(v: View, text: String): View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects texts depth-first in child order; views that are neither TextViews nor groups add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

package com.zaltevio.recognize.pdf

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.device.Utils
import app.settings.SettingsStore
import app.ui.binding.LottieListBinding
import app.ui.hilt.OcrTypeDispatchFragment
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import org.apache.pdfbox.Loader
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import testing.deviceStart

/**
 * The way to a PDF-part tool as a user takes it, in RecognizeApp (as app.StartTest starts it): a member opens the
 * app with storage granted, taps the tool's tile of the Tools tab (RouterUtils.onHomeMenuClick) and picks a file
 * received by WeChat in the document picker (/app/scanFile); each page the app opens is followed to the next.
 */
object FromTile {
    val received: File get() = File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/Download").apply { mkdirs() }

    fun startApp(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        deviceStart()
        // the app's tap gate keeps the last tap of the JVM's earlier test, on that test's clock: a first launch has none
        Utils.lastClickTime = 0L
        SettingsStore.visible = true
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        ShadowEnvironment.addExternalDir("external")
        val main = Robolectric.buildActivity(MainActivity::class.java).also(opened::add).setup().get()
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        idle(1000)
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        return main
    }

    /** The pages this test opened: stopped at its end, so none of them observes the next test's app. */
    private val opened = ArrayList<ActivityController<*>>()

    /** Stops the pages opened after the home screen (a user back home). */
    fun home() {
        opened.drop(1).reversed().forEach { runCatching { it.pause().stop() } }
        opened.retainAll(opened.take(1))
    }

    fun end() {
        opened.reversed().forEach { runCatching { it.pause().stop() } }
        opened.clear()
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }

    /** A user's tap, a moment after the last one (the app takes one tap in 600 ms: Utils.allowClick, setOnSingleClick). */
    fun tap(view: View) {
        Thread.sleep(700); idle(700); view.performClick(); idle()
    }

    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The Tools tab's tile of [type]. */
    fun tile(type: RCOcrType): HomeMenu = (UIDataProvider.homeToolsPdf2Other() + UIDataProvider.homeToolsOther2Pdf() +
        UIDataProvider.homeToolsPdfEdit() + UIDataProvider.getCadMenu() + UIDataProvider.getOfdMenu())
        .first { it.ocrType == type }

    /** Taps [type]'s tile on [main] and picks [file] in the picker that opens; answers the picker's page. */
    fun pick(main: MainActivity, type: RCOcrType, file: File): ContainerActivity {
        RouterUtils.onHomeMenuClick(main, tile(type), "工具")
        return choose(next(main, "/app/scanFile"), file)
    }

    /** Picks [file] in the document picker [picker] (/app/scanFile); answers the picker's page. */
    fun choose(picker: ContainerActivity, file: File): ContainerActivity {
        val page = picker.supportFragmentManager.fragments.filterIsInstance<OcrTypeDispatchFragment>().first()
        val list = (page.mDataBinding as LottieListBinding).recyclerView
        await { list.adapter!!.itemCount > 0 }
        idle(700) // the picker's three lists come in one after another; a tap comes a moment after the last
        Thread.sleep(700) // and the app's tap gate runs on the wall clock
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.adapter!!.itemCount).first { page.adapter!!.items[it].path == file.path }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        return picker
    }

    /** Waits (up to a minute) until [from] starts the page [route], and opens it. */
    fun next(from: Activity, route: String): ContainerActivity {
        var intent: Intent? = null
        await {
            generateSequence { shadowOf(from).nextStartedActivity }.forEach { if (it.getStringExtra("KEY_FRAGMENT_NAME") == route) intent = it }
            intent != null
        }
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).also(opened::add).setup().get().also { idle() }
    }

    inline fun <reified T : Fragment> ContainerActivity.page(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The pictures on each page of [pdf]: the page's own, and the app's ad mark (由Recognize生成) at its foot if it carries one. */
    fun pictures(pdf: File, password: String = "") = Loader.loadPDF(pdf, password).use { d -> d.pages.map { it.resources.xObjectNames.count() } }

    /** Runs the main looper (its clock too: the status polls wait seconds) until [done], up to a minute. */
    fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out; last toast: " + ShadowToast.getTextOfLatestToast() + "; pages: " + opened.map { it.get().intent.getStringExtra("KEY_FRAGMENT_NAME") } }
            idle(); Thread.sleep(10)
        }
    }
}

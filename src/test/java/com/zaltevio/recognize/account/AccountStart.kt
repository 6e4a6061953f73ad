package com.zaltevio.recognize.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.device.Utils
import app.settings.SettingsStore
import app.ui.binding.DetailPageBinding
import app.ui.binding.HomeMainBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.di.TestingServer
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.home.HomeProfileFragment
import com.zaltevio.recognize.ui.fragment.home.MainFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.ShadowDexFile
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import testing.deviceStart

/** The app started as a user starts it (as app/StartTest starts it), with the server's hosts resolved as the splash does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
abstract class AccountStart {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        deviceStart()
        // the app's tap gate keeps the last tap of the JVM's earlier test, on the wall clock: a first launch has none
        Utils.lastClickTime = 0L
        runBlocking { AppUrl.init(this) }
    }

    /** The screens a test opened: closed after it, so that the app-wide event bus no longer reaches them. */
    val screens = ArrayList<ActivityController<*>>()

    @After
    fun signOut() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        SettingsStore.user = RCUser()
        SettingsStore.accessToken = "no-set"
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** A user's pause between two taps: the pages take one tap in 600 ms of the wall clock (Utils.allowClick). */
    fun pause() {
        Thread.sleep(700)
        idle()
    }

    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    /** Whether a toast (the app's own toast view, or a plain one) showed this text. */
    fun toasted(text: String) = waitFor {
        ShadowToast.showedToast(text) || shadowOf(app).shownToasts.any { t -> textsOf(t.view).contains(text) }
    }

    fun textsOf(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun next(): Intent = shadowOf(app).nextStartedActivity

    /** A new phone number each run (the server keeps its users while it runs). */
    val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /** A user the server signed in (its request as the app sends it), stored as the app stores its user. */
    fun signedIn(path: String = "api/v4/loginquick", body: String = """{"account":"$phone","smscode":"1500"}"""): RCUser {
        val c = URL(TestingServer.url(AppUrl.appBaseUrl) + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        val json = JsonParser.parseString(c.inputStream.bufferedReader().readText()) as JsonObject
        return Gson().fromJson(json.getAsJsonObject("userinfo"), RCUser::class.java).also { SettingsStore.user = it }
    }

    fun home(): Pair<MainActivity, MainFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /** MainActivity with its Mine tab shown (what the start opened is passed over); its list lays out its rows by itself. */
    fun mineTab(): Pair<MainActivity, DetailPageBinding> {
        val (main, home) = home()
        (home.mDataBinding as HomeMainBinding).btnMine.performClick()
        idle()
        val mine = home.childFragmentManager.fragments.filterIsInstance<HomeProfileFragment>().single()
        val binding = mine.mDataBinding as DetailPageBinding
        while (shadowOf(app).nextStartedActivity != null) {}
        return main to binding
    }

    /** Taps the Mine list's row that reads [label], drawn on the phone-sized screen (the tab's page slides in as it is drawn). */
    fun DetailPageBinding.tapItem(label: String) {
        val row = (0 until commentList.childCount).map { commentList.getChildAt(it) }.single { label in textsOf(it) }
        onScreen(row)
        row.performClick()
    }

    /** Draws the screen as the device does each frame, then checks the views lie on it (testing.assertOnScreen). */
    fun onScreen(vararg views: View) {
        val root = views.first().rootView
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        testing.assertOnScreen(*views)
    }

    /** The route's page in the container activity the router starts for it. */
    inline fun <reified F : Fragment> open(page: Intent, route: String): Pair<ContainerActivity, F> {
        assertEquals(route, page.getStringExtra("KEY_FRAGMENT_NAME"))
        val container = Robolectric.buildActivity(ContainerActivity::class.java, page).also { screens += it }.setup().get()
        idle()
        return container to container.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }
}

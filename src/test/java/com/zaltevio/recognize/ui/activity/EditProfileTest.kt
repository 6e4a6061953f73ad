/*
 * Checks the profile screen against the test server. A raw JSON POST signs in a fresh phone-number
 * user, and its token and name go into the screen's config. The test then changes the gender row
 * through its dialog and asks the server for the stored gender. waitFor lets the main looper run
 * so that the screen's own requests and UI updates can land between checks.
 */
package com.zaltevio.recognize.ui.activity

import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hd.rectificationlib.R
import com.hd.rectificationlib.config.RectificationConfig
import com.hd.rectificationlib.view.RectificationCommItemView
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.di.TestingServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.appStart
import java.net.HttpURLConnection
import java.net.URL

/** A signed-in user edits the profile through the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @Before
    fun start() {
        // appStart runs first, and the host lookup after it is awaited, so each post below already
        // has a resolved base URL.
        appStart()
        // As the splash screen resolves the hosts (to the set server).
        runBlocking { AppUrl.init(this) }
    }

    private fun post(path: String, body: String): JsonObject {
        val c = URL(TestingServer.url(AppUrl.appBaseUrl) + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        // An HTTP error status makes getInputStream throw, so a failed call stops the test here
        // instead of at a JSON check.
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 50 ms each round, then
     * calls done() once more so that a timeout returns false.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun choosingTheGenderIsStoredOnTheServer() {
        // A new number each run: the server keeps its users while it runs.
        val phone = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        // The remainder is padded to eight digits: 12345 gives account 13900012345.
        val user = post("api/v4/loginquick", """{"account":"$phone","smscode":"1530"}""")
            .getAsJsonObject("userinfo")
        val token = user.get("usertoken").asString
        // buildActivity only constructs the activity and its lifecycle starts at setup() below, so
        // the config set in between is in place before the screen is created.
        val activity = Robolectric.buildActivity(RectificationEditDataActivity::class.java)
        // What the Mine tab's user card sets before it opens the screen (HomeProfileFragment.onUserInfoClick).
        RectificationConfig.from(activity.get())
            .setLoginType(RectificationConfig.LoginType.PHONE_NUMBER)
            .setUrlHttpBase(AppUrl.appBaseUrl)
            .setParam("device-153", "YOUR_RECTIFICATION_APP_KEY", token, user.get("username").asString)
        val screen = activity.setup().visible().get()
        val gender = screen.findViewById<RectificationCommItemView>(R.id.civ_gender)!!
        // A new account shows 女 once the screen's own load has come back.
        assertTrue(waitFor { gender.itemRight() == "女" })

        gender.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        dialog.findViewById<View>(R.id.tv_man)!!.performClick()

        assertTrue(waitFor { gender.itemRight() == "男" })
        val stored = post("api/v4/membasicinfo", """{"usertoken":"$token"}""").getAsJsonObject("basicinfo")
        assertEquals(1, stored.get("gender").asInt)
    }
}

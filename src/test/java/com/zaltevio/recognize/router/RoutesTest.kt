/*
 * Checks the app's route table by firing routes and home-tile clicks from a bare AppCompatActivity
 * that Robolectric builds. Each check reads back the intent Robolectric recorded as started,
 * comparing its target class and its KEY_FRAGMENT_NAME extra. An unknown path must start nothing.
 * Fragment routes must land in ContainerActivity, or in ContainerDialogActivity when flagged as a
 * dialog. Home tiles must pass through the VIP gate.
 */
package com.zaltevio.recognize.router

import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.ContainerDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShadowDexFile
import testing.passRoomServiceConnection

/** Routing as the app sets it up at start (RecognizeApp): fragment routes open in their container activities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class RoutesTest {
    /**
     * Runs before each test so that the app's start under RecognizeApp can complete.
     */
    @Before
    fun start() = passRoomServiceConnection()

    @Test
    fun fragmentRoutesOpenInTheirContainerAndALostRouteOpensNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // A path with no registered route makes navigation return null, and the next line confirms
        // no activity was started.
        assertNull(FontUtils.navigateTo("/app/noSuchPage").navigation(activity))
        assertNull(shadow.nextStartedActivity)

        // the tool manager, as the Tools tab's manage button opens it (request code 1000)
        FontUtils.navigateToFragment("/app/MANAGER_TOOLS").navigation(activity, 1000)
        // Passing a request code makes the route start for a result, so it is read from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val page = shadow.nextStartedActivityForResult
        assertEquals(ContainerActivity::class.java.name, page.intent.component!!.className)
        assertEquals("/app/MANAGER_TOOLS", page.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        // The request code given to navigation must reach the started activity unchanged.
        assertEquals(1000, page.requestCode)

        // The "dialog" extra set to true makes the same kind of fragment route open in
        // ContainerDialogActivity instead.
        FontUtils.navigateTo("/app/vip").withBoolean("dialog", true).navigation(activity)
        val dialog = shadow.nextStartedActivity
        assertEquals(ContainerDialogActivity::class.java.name, dialog.component!!.className)
        assertEquals("/app/vip", dialog.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    @Test
    fun aMeasuringHomeTileSendsAUserWithoutVipToTheCashier() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // first() throws if the default recommended tiles hold no RuleMeasure tile, which fails
        // the test before any click.
        val tile = UIDataProvider.getHomeToolsRecommendsDefault().first { it.ocrType == RCOcrType.RuleMeasure }

        // The test sets no member, so the click must open the cashier route instead of the
        // measuring tool.
        RouterUtils.onHomeMenuClick(activity, tile, "首页")

        val cashier = shadowOf(activity).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, cashier.component!!.className)
        assertEquals("/app/vipBlueForever", cashier.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    @Test
    fun aHomeTileWithoutAnOcrTypeOpensItsToolPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the ID photo custom-size tile: no OCR type, so the gate lets a user without VIP through
        val tile = UIDataProvider.getHomeToolsRecommendsDefault().first { it.id == 2131297032 }

        // With no OCR type on the tile, the click must open the tool's own route directly.
        RouterUtils.onHomeMenuClick(activity, tile, "首页")

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, page.component!!.className)
        assertEquals("/app/setIdPhotoSpec", page.getStringExtra("KEY_FRAGMENT_NAME"))
    }
}

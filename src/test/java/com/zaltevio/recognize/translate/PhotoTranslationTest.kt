/*
 * Drives the photo-translation flow under Robolectric, from the main screen through the camera,
 * the crop page and the result page, and checks each screen's content and layout. The setup draws
 * a white page with black "GOOD MORNING" text, saves it as a JPEG and puts its path on
 * ImageCapture.CAMERA_IMAGE_PROPERTY; the shutter's picture is then checked to be recognized as
 * that text. Each screen is built from the Intent the previous one started, and
 * nextStartedActivity hands each Intent out once, so the steps must run in this order. Between
 * steps the main looper is idled, and Utils.lastClickTime is zeroed before clicks made right after
 * a screen opens.
 */
package com.zaltevio.recognize.translate

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import app.device.Utils
import app.settings.SettingsStore
import app.ui.binding.AudioVideoBinding
import app.ui.binding.RelativeItemBinding
import androidx.databinding.DataBindingUtil
import app.common2.AppComponent
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.MainFunctionActivity
import com.zaltevio.recognize.ui.fragment.RCCropTranFragment
import com.zaltevio.recognize.ui.fragment.RCInnerCropOneFragment
import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment
import com.zaltevio.recognize.ui.dialog.OcrScanLoadingPop
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import testing.PHONE
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.touch
import testing.deviceStart
import java.io.File
import java.time.Duration

/**
 * Photo translation, from its tile (the Tools tab's translation section, RouterUtils.onHomeMenuClick) as a
 * member (the crop page's confirm sends others to the cashier): the camera opens in its translate mode, the shutter's
 * picture (the CameraX stand-in) goes to the translate crop page, whose confirm recognizes it (the backend
 * replacement's quickocr) into a record; the result page opened with it shows the text translated (quickfanyi). Drawn on
 * a phone: the crop page's bar, the recognition's progress popup and the result page's buttons lie on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTranslationTest {

    /**
     * Runs after the test, pass or fail: it clears the photo path property and restores an empty
     * RCUser, so neither the temporary file nor the signed-in member carries into later tests.
     */
    @After
    fun end() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
        SettingsStore.user = RCUser()
    }

    /**
     * Moves the main looper's clock 50 ms ahead and runs whatever falls due; callers pair it with
     * a real 50 ms sleep so background work also gets wall time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls for the next Intent the activity started and returns the first non-null one, which
     * also consumes it. There are at most 600 rounds of 50 ms idle plus 50 ms sleep, so at least
     * 30 s of wall time pass before it fails with "nothing opened".
     */
    private fun waitFor(activity: AppCompatActivity): Intent {
        repeat(600) { shadowOf(activity).nextStartedActivity?.let { return it }; idle(); Thread.sleep(50) }
        throw AssertionError("nothing opened")
    }

    @Test
    fun aPhotoFromTheTileIsRecognizedThenTranslated() {
        val app = RuntimeEnvironment.getApplication()
        deviceStart()
        // The VIP's expiry is now in epoch seconds plus 86400, so it stays valid for one more day.
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        // The permissions are granted before any activity starts, so camera and file access don't
        // wait on a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("external")
        // The page is 1400×500 with 150 px text whose baseline is at y = 300, so the words are
        // large and dark on white; the checks after recognition look for this exact string.
        val page = Bitmap.createBitmap(1400, 500, Bitmap.Config.ARGB_8888)
        Canvas(page).apply {
            drawColor(Color.WHITE)
            drawText("GOOD MORNING", 100f, 300f, Paint().apply { color = Color.BLACK; textSize = 150f; isAntiAlias = true })
        }
        // JPEG quality 95 keeps the text edges sharp. The file lives in the system temp directory
        // and is referenced only by its absolute path.
        val photo = File.createTempFile("photo", ".jpg").apply { outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, photo.absolutePath)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drains every Intent the main screen started during setup, so the next
        // nextStartedActivity read after the tile click is the tile's own.
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        Utils.lastClickTime = 0
        // Picks the first home translation tool whose ocrType is CameraTranslate; first throws if
        // no such tile exists.
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getHomeTransTools().first { it.ocrType == RCOcrType.CameraTranslate }, "首页")
        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Utils.lastClickTime = 0
        // The shutter must lie within the phone-sized screen before it is clicked.
        assertOnScreen(camera.fragment.mDataBinding.btnCamera)
        camera.fragment.mDataBinding.btnCamera.performClick()

        val cropIntent = waitFor(camera)
        // The container's route under KEY_FRAGMENT_NAME tells which page the shutter led to.
        assertEquals("/app/cropTran", cropIntent.getStringExtra("KEY_FRAGMENT_NAME"))
        val crop = Robolectric.buildActivity(ContainerActivity::class.java, cropIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Utils.lastClickTime = 0
        // single() fails if the container holds zero or several crop-translate fragments.
        val tran = crop.supportFragmentManager.fragments.filterIsInstance<RCCropTranFragment>().single()
        with(tran.mDataBinding) { assertOnScreen(leftImage, subtitleText, titleText) } // back and the two languages
        // Clicking the inner crop page's overlay is the confirm that starts recognition.
        tran.childFragmentManager.fragments.filterIsInstance<RCInnerCropOneFragment>().single().binding.overlayLayout.performClick()
        // the recognition's progress popup, drawn while it runs: its next tip and its cancel
        val loading = shadowOf(app).latestPopupWindow as OcrScanLoadingPop
        // Only 20 ms is idled, so the popup is checked while recognition is still running; a
        // longer idle could let it finish and close the popup first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(loading.isShowing)
        assertOnScreen(loading.binding.subtitleText, loading.binding.titleText)

        val resultIntent = waitFor(crop)
        assertEquals("/app/translationResult", resultIntent.getStringExtra("KEY_FRAGMENT_NAME"))
        // The record arrives as a parcelable under "paramOne"; !! fails here if it is missing.
        val record = resultIntent.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
        assertEquals(RCOcrType.CameraTranslate, record.ocrType)
        // The repository comes from the app's own generated component, so it reads the same store
        // the recognition wrote to. single() requires exactly one result for the record, and the
        // assertion message is the recognized text itself.
        val records = ((app as RecognizeApp).generatedComponent() as AppComponent).recognizeRepository()
        val text = runBlocking { records.getResultsByRecordId(record.id) }.single().textContent
        assertTrue(text, text.contains("GOOD MORNING"))

        val result = Robolectric.buildActivity(ContainerActivity::class.java, resultIntent).setup().get()
        val shown = result.supportFragmentManager.fragments.filterIsInstance<RCTranslationResultFragment>().single().binding as AudioVideoBinding
        // return@repeat ends only the current round; once the text has appeared, the remaining
        // rounds return at once without idling. The loop never fails by itself, so a timeout
        // surfaces at the assertion below.
        repeat(600) { if (!shown.editInput.text.isNullOrEmpty()) return@repeat; idle(); Thread.sleep(50) }
        val translated = shown.editInput.text.toString()
        // The expected shape is the "[en] " prefix followed by text that still contains the
        // original words.
        assertTrue(translated, translated.startsWith("[en] ") && translated.contains("GOOD MORNING"))
        assertOnScreen(shown.pauseIcon, shown.stopIcon, shown.topBar, shown.centerLayout) // rename, home, copy all, share all
        // The toggle's first child must have been inflated with data binding; otherwise getBinding
        // returns null and !! fails.
        val tabs = DataBindingUtil.getBinding<RelativeItemBinding>(shown.toggleButton.getChildAt(0))!!
        assertOnScreen(tabs.nameText, tabs.valueText) // 文字, 原图, side by side
        // Side by side means valueText starts at or right of nameText's right edge, on the same y.
        // For example, nameText at x = 0 with width 200 needs valueText at x ≥ 200.
        assertTrue("${tabs.nameText.x}, ${tabs.valueText.x}", tabs.valueText.x >= tabs.nameText.x + tabs.nameText.width && tabs.valueText.y == tabs.nameText.y)
        touch(tabs.valueText)
        idle()
        assertTrue(shown.itemList.isShown) // the photo
        assertOnScreen(shown.rightPanel, shown.leftPanel) // share, save to album
        // The activities finish in the reverse order of opening.
        listOf(result, crop, camera, main).forEach { it.finish() }
    }
}

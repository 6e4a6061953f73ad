/*
 * Runs the QR maker and the QR scanner under Robolectric with a signed-in member, checking that a
 * link made on one page is read back by the other. The maker page turns typed text into a bitmap.
 * That bitmap is drawn onto a white shot saved to a file, and ImageCapture.CAMERA_IMAGE_PROPERTY
 * points the camera at it, so the scanner decodes the made code. A second code is drawn over the
 * first in the same file, and the looper is advanced so the scanner reads again. end() resets the
 * process-wide property and settings that the test changes.
 */
package com.zaltevio.recognize.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.camera.core.ImageCapture
import app.device.Utils
import app.settings.SettingsStore
import com.zaltevio.recognize.R
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeFragment
import com.zaltevio.recognize.ui.activity.qrcode.ScanQRCodeActivity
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
import testing.ShadowDexFile
import testing.deviceStart
import java.io.File
import java.time.Duration

/**
 * The QR maker and scanner from the Tools tab's QR tiles, in the app as it starts: the maker (/app/createQRCode) makes the
 * code of a link; the scanner (a member's: it is VIP only) films it through the camera and offers the link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
class QrCodeTest {

    @After
    fun end() {
        // Clearing the property keeps a later test's camera from reading this test's shot.
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
        // Resets the settings to signed out, as the test found them.
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }

    @Test
    fun madeCodeIsScannedAndOffersTheLink() {
        val app = RuntimeEnvironment.getApplication()
        deviceStart()
        SettingsStore.visible = true
        // The membership ends 86400 s (one day) after now in epoch seconds. For example, now =
        // 1,700,000,000 gives an expiry of 1,700,086,400, so the VIP-only scanner opens.
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        // Granted up front so the camera opens without a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One second of shadow time lets the startup's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drains the intents queued by the startup until the queue returns null, so the next read
        // gets the tile's intent.
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        // The order matters: the first entry is taken as the scan tile and the second as the maker
        // tile.
        val (scanTile, makeTile) = UIDataProvider.getQRCordTools()

        // Zeroing the last click time lets the next tile click pass the click throttle.
        Utils.lastClickTime = 0
        RouterUtils.onHomeMenuClick(main, makeTile, "首页")
        val maker = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one CreateQRCodeFragment is attached.
        val page = maker.supportFragmentManager.fragments.filterIsInstance<CreateQRCodeFragment>().single()
        val text = "https://example.org/ocr?id=42"
        with(page.mDataBinding) {
            testing.assertOnScreen(delegate.arrow, inputText, firstText, secondText, thirdText)
            // 生成二维码 lies below the title bar, where a touch reaches it and not the title
            val bar = IntArray(2).also { delegate.root.getLocationInWindow(it) }[1] + delegate.root.height
            assertTrue("生成二维码 lies over the title bar", IntArray(2).also { firstText.getLocationInWindow(it) }[1] >= bar)
        }
        page.mDataBinding.inputText.setText(text)
        page.mDataBinding.firstText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast requires the made code to be shown as a bitmap drawable.
        val code = (page.mDataBinding.iconView.drawable as BitmapDrawable).bitmap

        // The camera sees the code in the middle of a white page.
        val shot = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888)
        // The 300x300 code is centred: (720-300)/2 = 210 and (960-300)/2 = 330. With filtering
        // off, scaling keeps the module edges hard.
        Canvas(shot).apply { drawColor(Color.WHITE); drawBitmap(Bitmap.createScaledBitmap(code, 300, 300, false), 210f, 330f, null) }
        val file = File.createTempFile("qrcode", ".png")
        // PNG at 100 is lossless, so the decoder sees exactly the drawn pixels.
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, file.absolutePath)
        Utils.lastClickTime = 0
        RouterUtils.onHomeMenuClick(main, scanTile, "首页")
        // The intent may be recorded on the application's shadow or on the activity's, depending
        // on which context started it, so both are tried.
        val scan = shadowOf(app).nextStartedActivity ?: shadowOf(main).nextStartedActivity
        assertEquals(ScanQRCodeActivity::class.java.name, scan.component!!.className)
        val activity = Robolectric.buildActivity(ScanQRCodeActivity::class.java, scan).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        testing.assertOnScreen(activity.mDataBinding.leftImage, activity.mDataBinding.rightImage) // back and the torch
        // The status line shows the decoded text, which matches what was typed.
        assertEquals(text, activity.mDataBinding.statusView.text.toString())
        assertEquals(View.VISIBLE, activity.mDataBinding.frameView.visibility)
        assertEquals(activity.getString(R.string.Open_link), activity.mDataBinding.hintView.text.toString())

        // A link made without its scheme, seen when the scanner looks again (2 s after a result), opens over http.
        Utils.lastClickTime = 0
        // The maker page is still alive, so it can make a second code.
        page.mDataBinding.inputText.setText("www.example.org")
        page.mDataBinding.firstText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bare = (page.mDataBinding.iconView.drawable as BitmapDrawable).bitmap
        // The new code has the same size and position, so it fully covers the old one.
        Canvas(shot).drawBitmap(Bitmap.createScaledBitmap(bare, 300, 300, false), 210f, 330f, null)
        // The same file is overwritten, so the camera's next frame shows the new code.
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Three seconds of shadow time pass the scanner's pause after a result, so it reads the
        // new frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The status line shows the text as it was encoded, with no scheme.
        assertEquals("www.example.org", activity.mDataBinding.statusView.text.toString())
        // Zeroing the last click time lets the hint tap below count.
        Utils.lastClickTime = 0
        activity.mDataBinding.hintView.performClick() // 打开链接
        assertEquals("http://www.example.org", shadowOf(activity).nextStartedActivity.dataString)
    }
}

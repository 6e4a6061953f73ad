package com.zaltevio.recognize.ocr

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.camera.core.ImageCapture
import app.device.Utils
import app.settings.SettingsStore
import com.zaltevio.recognize.R
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCFuncBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.MainFunctionActivity
import com.zaltevio.recognize.ui.fragment.PageHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.PHONE
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.deviceStart
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The camera page (/app/ocr) from the home tiles, in the app as it starts: its mode picker switches the page, and
 * the ID-scan mode (the ID scan's camera) places its pages in the page container. (A shot's way to the crop page and on
 * is RecognitionJobsTest's.) Drawn on a phone's screen, the page's bars lie over the preview with their controls on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
class CameraPageTest {

    @After
    fun end() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }

    /** [type]'s home tile, tapped by a member, up to the camera page it opens. */
    private fun startCamera(type: RCOcrType): MainFunctionActivity {
        val app = RuntimeEnvironment.getApplication()
        deviceStart()
        SettingsStore.visible = true
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
        val file = File.createTempFile("page", ".jpg")
        file.outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, file.absolutePath)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        Utils.lastClickTime = 0
        val tile = (UIDataProvider.getHomeItem1() + UIDataProvider.getHomeItem2()).first { it.ocrType == type }
        RouterUtils.onHomeMenuClick(main, tile, "首页")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MainFunctionActivity::class.java.name, opened.component!!.className)
        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, opened).setup().get()
        // a tap counts once 600 ms have passed since the last (wall clock)
        Utils.lastClickTime = 0
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return camera
    }

    @Test
    fun pickingFileScanSwitchesThePageToScanning() {
        val fragment = startCamera(RCOcrType.CameraWords).fragment
        assertTrue(fragment.currentHelper is PageHelper.OcrImageKnownWords)
        assertEquals(fragment.getString(R.string.ocr_photo_recognition), fragment.mDataBinding.titleText.text.toString())
        val scan = fragment.pickAdapter.funcBeans.indexOf(RCFuncBean.OCR_CAMERA_SCAN)
        with(fragment.mDataBinding) {
            assertOnScreen(btnBack, titleText, flashButton, btnFbl, btnFacing, btnMore, btnSwitch, picker, picker.getChildAt(scan),
                btnAlbum, btnCamera, toolbarEnd)
        }

        fragment.mDataBinding.picker.getChildAt(scan).performClick()

        val helper = fragment.currentHelper as PageHelper.TypedOcr
        assertEquals(RCOcrType.CameraScan, helper.ocrType)
        assertEquals(fragment.getString(R.string.file_scan), fragment.mDataBinding.titleText.text.toString())
        // a document scan may shoot by itself: the settings offer auto-take
        assertEquals(View.VISIBLE, fragment.settingsPopup.binding.llAutoTake.visibility)
    }

    @Test
    fun theIdScanModePlacesItsPagesInThePageContainer() {
        val fragment = startCamera(RCOcrType.PapersIdForeground).fragment

        val helper = fragment.currentHelper as PageHelper.OcrIdScan
        val panel = helper.mPagesFragment
        assertTrue(panel.isAdded)
        assertSame(fragment.mDataBinding.pagesContainer, panel.requireView().parent)
        assertEquals(View.VISIBLE, fragment.mDataBinding.pagesContainer.visibility)
    }
}

package com.zaltevio.recognize.ocr

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import app.device.Utils
import app.hilt.fragment.FragmentInjectorOne
import app.hilt.fragment.IdPhotoMaskHostFragment
import app.interceptor.PageParams
import app.interceptor.TicketPagesModule
import app.ui.binding.CardImageBinding
import app.ui.binding.MaskLayoutBinding
import app.ui.binding.RectificationBinding
import app.ui.binding.SettingsBinding2
import app.ui.hilt.MainFunctionActivityInjector
import app.ui.hilt.MainFunctionFragmentInjector
import app.ui.hilt.MenuListFragment
import app.ui.hilt.PagesComponent
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.IDPhotoConfig
import com.zaltevio.recognize.model.bean.RCFuncBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.MainFunctionActivity
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment
import com.zaltevio.recognize.ui.fragment.PageHelper
import com.zaltevio.recognize.ui.fragment.RCPagesFragment
import com.zaltevio.recognize.utils.QuickToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.appStart
import testing.routerStart
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 19 from its tile: the camera page (/app/ocr) takes a picture and hands it to cropping (/app/cropOne); its mode picker switches the page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class])
class CameraPageTest {

    @After
    fun clearCamera() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
    }

    /** A tile's call for [type], up to the camera page it opens. */
    private fun startCamera(type: RCOcrType): MainFunctionActivity {
        val app = RuntimeEnvironment.getApplication()
        appStart()
        routerStart()
        val page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
        val file = File.createTempFile("page", ".jpg")
        file.outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, file.absolutePath)
        HiltTestApp.injectors = listOf(MainFunctionActivityInjector::class.java, MainFunctionFragmentInjector::class.java,
            PagesComponent::class.java, FragmentInjectorOne::class.java)
        HiltTestApp.inject = {
            if (it is MainFunctionFragment) it.quickToast = QuickToast(app)
            if (it is IdPhotoMaskHostFragment) { it.idPhotoConfig = IDPhotoConfig(); it.toast = QuickToast(app) }
            if (it is RCPagesFragment) { it.pagesList = TicketPagesModule.getTicketPages(PageParams()); it.toast = QuickToast(app) }
        }
        ScreenLayouts.use(
            "layout/fragment_main_function_0" to { c, v -> RectificationBinding(c, v) },
            "layout/free_demo_layout_0" to { c, v -> CardImageBinding(c, v) },
            "layout/dialog_camera_setting_0" to { c, v -> SettingsBinding2(c, v) },
            "layout/fragment_pages_0" to { c, v -> MaskLayoutBinding(c, v) },
        )
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterUtils.startOcrWithPermission(home, type)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(MainFunctionActivity::class.java.name, opened.component!!.className)

        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, opened).setup().get()
        ShadowLooper.idleMainLooper()
        return camera
    }

    /** The photo text recognition tile's call, up to the camera page it opens. */
    private fun openCameraPage(): Pair<MainFunctionActivity, MainFunctionFragment> {
        val app = RuntimeEnvironment.getApplication()
        val camera = startCamera(RCOcrType.CameraWords)
        val fragment = camera.fragment
        assertTrue(fragment.currentHelper is PageHelper.OcrImageKnownWords)
        assertEquals(app.getString(R.string.ocr_photo_recognition), fragment.mDataBinding.titleText.text.toString())
        // a tap counts once 600 ms have passed since the last (the clock starts anew in each test; the last tap's
        // time is the app's, kept from earlier tests)
        Utils.lastClickTime = 0
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return camera to fragment
    }

    @Test
    fun aPictureTakenOnTheCameraPageGoesToCropping() {
        val (camera, fragment) = openCameraPage()

        fragment.mDataBinding.btnCamera.performClick()
        // the picture is saved on the camera's thread, then handed to the page on the main thread
        var crop = shadowOf(camera).nextStartedActivity
        var waited = 0
        while (crop == null && waited++ < 100) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            crop = shadowOf(camera).nextStartedActivity
        }
        assertEquals(ContainerActivity::class.java.name, crop!!.component!!.className)
        assertEquals("/app/cropOne", crop.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(RCOcrType.CameraWords, crop.getSerializableExtra("paramTwo"))
        assertTrue(crop.getBooleanExtra("fromCamera", false))
        val photos = crop.getParcelableArrayListExtra<RCOcrResultBean>("paramOne")!!
        assertEquals(1, photos.size)
        assertTrue(File(photos[0].originalFile).length() > 0)
    }

    @Test
    fun pickingFileScanSwitchesThePageToScanning() {
        val (_, fragment) = openCameraPage()
        val scan = fragment.pickAdapter.funcBeans.indexOf(RCFuncBean.OCR_CAMERA_SCAN)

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

    @Test
    fun theIdPhotoModePlacesItsPageAndItsMenuList() {
        val fragment = startCamera(RCOcrType.IdPhotoOneInch).fragment

        val page = (fragment.currentHelper as PageHelper.IdPhotoOcr).idPhotoFragment!!
        assertSame(fragment.mDataBinding.pagesContainer, page.requireView().parent)
        val menus = page.childFragmentManager.findFragmentById(R.id.fragment_container) as MenuListFragment
        assertTrue(menus.isAdded)
        assertNotNull(menus.view)
    }
}

package com.zaltevio.recognize.ui.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import app.device.Utils
import app.ui.binding.CardBinding2
import app.ui.binding.CardImageBinding
import app.ui.binding.RectificationBinding
import app.ui.binding.SettingsBinding2
import app.ui.hilt.MainFunctionActivityInjector
import app.ui.hilt.MainFunctionFragmentInjector
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ocr.HiltTestApp
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.utils.QuickToast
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
import org.robolectric.shadows.ShadowLooper
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.appStart
import testing.routerStart
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 46 from its tile: the camera page opens on test-paper erasing with its panel; a shot goes to the multi-page crop. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class])
class ErasePageCameraTest {

    @After
    fun clearCamera() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
    }

    @Test
    fun anErasingShotGoesToTheMultiPageCrop() {
        val app = RuntimeEnvironment.getApplication()
        appStart()
        routerStart()
        val paper = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
        val file = File.createTempFile("paper", ".jpg")
        file.outputStream().use { paper.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, file.absolutePath)
        HiltTestApp.injectors = listOf(MainFunctionActivityInjector::class.java, MainFunctionFragmentInjector::class.java)
        HiltTestApp.inject = { if (it is MainFunctionFragment) it.quickToast = QuickToast(app) }
        ScreenLayouts.use(
            "layout/fragment_main_function_0" to { c, v -> RectificationBinding(c, v) },
            "layout/free_demo_layout_0" to { c, v -> CardImageBinding(c, v) },
            "layout/dialog_camera_setting_0" to { c, v -> SettingsBinding2(c, v) },
            "layout/fragment_erase_page_guide_0" to { c, v -> CardBinding2(c, v) },
        )
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterUtils.startOcrWithPermission(home, RCOcrType.ErasePage)
        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = camera.fragment
        val helper = fragment.currentHelper as ErasePageCameraHelper
        // the erasing panel stands in the page
        assertTrue(helper.mErasePageFragment.isAdded)
        Utils.lastClickTime = 0
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        fragment.mDataBinding.btnCamera.performClick()
        var crop = shadowOf(camera).nextStartedActivity
        var waited = 0
        while (crop == null && !helper.hasPhotos() && waited++ < 100) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            crop = shadowOf(camera).nextStartedActivity
        }
        // with several pages collected, "next" hands them on
        if (crop == null) {
            fragment.mDataBinding.btnNext.performClick()
            crop = shadowOf(camera).nextStartedActivity
        }
        assertEquals(ContainerActivity::class.java.name, crop!!.component!!.className)
        assertEquals("/app/cropMore", crop.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(RCOcrType.ErasePage, crop.getSerializableExtra("paramTwo"))
        assertEquals(1, crop.getParcelableArrayListExtra<RCOcrResultBean>("paramOne")!!.size)
    }
}

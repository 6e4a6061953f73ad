package com.zaltevio.recognize.ui.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import app.device.Utils
import app.editdata.ContainerActivityCallback
import app.ui.binding.CameraOverlayBinding
import app.ui.binding.CameraPreviewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ocr.HiltTestApp
import com.zaltevio.recognize.ui.activity.ContainerActivity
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
import testing.appStart
import testing.routerStart
import testing.ShadowDexFile
import java.io.File

/** Jobs 41 and 43: the add-image camera collects a shot and hands the pages on to the multi-page crop; the retake camera sends its shot back to the crop page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class])
class CameraShotsTest {

    @After
    fun clearCamera() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
    }

    private fun <F : androidx.fragment.app.Fragment> open(fragment: F, args: Bundle): Pair<ContainerActivity, F> {
        val app = RuntimeEnvironment.getApplication()
        appStart()
        routerStart()
        val page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { Canvas(this).drawColor(Color.WHITE) }
        val file = File.createTempFile("page", ".jpg")
        file.outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, file.absolutePath)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        HiltTestApp.injectors = listOf(ContainerActivityCallback::class.java)
        ScreenLayouts.use("layout/fragment_add_image_0" to { c, v -> CameraOverlayBinding(c, v) })
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        Utils.lastClickTime = 0
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        return activity to fragment
    }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 100) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun anAddedShotGoesOnToTheMultiPageCrop() {
        val (activity, fragment) = open(RCAddImageFragment(), Bundle().apply { putSerializable("ocrType", RCOcrType.CameraScan) })
        val views = fragment.mDataBinding as CameraPreviewBinding

        views.backButton.performClick()
        waitFor { fragment.cameraImages.isNotEmpty() }
        assertEquals(View.VISIBLE, views.frameLayout.visibility)
        assertEquals("1", views.subtitleText.text.toString())

        // a tap counts once 600 ms have passed since the last
        Utils.lastClickTime = 0
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        views.frameLayout.performClick()
        val crop = shadowOf(activity).nextStartedActivity!!
        assertEquals("/app/cropMore", crop.getStringExtra("KEY_FRAGMENT_NAME"))
        assertTrue(crop.getBooleanExtra("isAdd", false))
        assertEquals(1, crop.getParcelableArrayListExtra<RCOcrResultBean>("paramOne")!!.size)
    }

    @Test
    fun aRetakeSendsItsShotBack() {
        var retaken: RCOcrResultBean? = null
        LiveEventBus.get("KEY_REMAKE_PHOTO", RCEvent.RemakeImage::class.java).observeForever { retaken = it.image }
        val (_, fragment) = open(RCReMakeCameraFragment(), Bundle().apply { putSerializable("ocrType", RCOcrType.CameraScan) })

        fragment.mDataBinding.backButton.performClick()
        waitFor { retaken != null }
        assertTrue(File(retaken!!.originalFile).length() > 0)
    }
}

package com.zaltevio.recognize.ui.fragment.area

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import app.device.Utils
import app.settings.SettingsStore
import app.ui.binding.ShapeToggleBinding
import app.ui.binding.TitleBaseBinding
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.robolectric.shadows.ShadowDialog
import com.zaltevio.recognize.R
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.dialog.EditTextDialog
import com.zaltevio.recognize.ui.fragment.CropOneFragment
import com.zaltevio.recognize.ui.fragment.MainFunctionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import testing.PHONE
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.deviceStart
import java.io.File
import java.time.Duration

/**
 * Area measuring from its Tools-tab tile, as a member uses it: the camera page's shot of the floor opens in the crop page's
 * area screen, where a polygon drawn on the photo and one side's real length typed give the area, saved with a record
 * and shown in its preview. Drawn on a phone: the polygon's tools, the side-length dialog and its unit list, the
 * preview's tip and buttons lie on the screen with their words or pictures.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AreaMeasureTest {
    private val app = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun end() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
        SettingsStore.user = RCUser()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun idleUntil(done: () -> Boolean) {
        repeat(600) {
            if (done()) return
            idle(50); Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The page [from] opens next, set up. */
    private fun <A : AppCompatActivity> next(from: AppCompatActivity, type: Class<A>): A {
        var intent: Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(type, intent).also(opened::add).setup().get().also { idle(1000); Utils.lastClickTime = 0 }
    }

    @Test
    fun squareWithATwoMetreSideMeasuresFourSquareMetres() {
        deviceStart()
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("external")
        val photo = File(app.cacheDir, "floor.png").apply {
            val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, photo.path)

        val main = Robolectric.buildActivity(MainActivity::class.java).also(opened::add).setup().get()
        idle(1000)
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getMeasureTools().first { it.ocrType == RCOcrType.AreaMeasure }, "工具")
        val camera = next(main, MainFunctionActivity::class.java)
        assertOnScreen(camera.fragment.mDataBinding.btnStart)
        camera.fragment.mDataBinding.btnStart.performClick() // past the measuring demo
        Utils.lastClickTime = 0
        idle(100)
        assertOnScreen(camera.fragment.mDataBinding.btnCamera)
        camera.fragment.mDataBinding.btnCamera.performClick()
        val crop = next(camera, ContainerActivity::class.java)
        assertEquals("/app/cropOne", crop.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val screen = crop.supportFragmentManager.fragments.filterIsInstance<CropOneFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<AreaMeasureFragment>().single()

        val polygon = screen.polygonView
        idleUntil { polygon.drawable != null }
        // the polygon's tools, drawn on a phone: close, undo, redo, clear, measure
        assertOnScreen(*listOf(R.id.btn_close, R.id.btn_undo, R.id.btn_delete, R.id.btn_clear, R.id.btn_confirm)
            .map { screen.requireView().findViewById<View>(it)!! }.toTypedArray())
        // a frame drawn: the view knows where the photo lies
        polygon.draw(Canvas(Bitmap.createBitmap(polygon.width, polygon.height, Bitmap.Config.ARGB_8888)))
        val left = polygon.imageBounds.centerX() - 50
        val top = polygon.imageBounds.centerY() - 50
        fun tap(x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            polygon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            polygon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        // the four corners of a square 100 px a side, then back at the first to close it
        tap(left, top); tap(left + 100, top); tap(left + 100, top + 100); tap(left, top + 100); tap(left + 2, top + 2)
        // the top side tapped, 2 (metres, the dialog's unit) typed in the side-length dialog
        tap(left + 50, top)
        val dialog = shadowOf(app).latestPopupWindow as EditTextDialog
        dialog.binding.inputField.setText("2")
        idle()
        assertOnScreen(dialog.binding.btnSelectUnit, dialog.binding.tvCancel, dialog.binding.tvSure)
        Utils.lastClickTime = 0
        dialog.binding.btnSelectUnit.performClick() // the unit list: metres kept
        idle()
        with(dialog.selectUnitPop.mDataBinding) { assertOnScreen(btnMm, btnCm, btnM, btnKm); Utils.lastClickTime = 0; btnM.performClick() }
        Utils.lastClickTime = 0
        dialog.binding.tvSure.performClick()
        Utils.lastClickTime = 0
        screen.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        // the area shown while it is saved: the clear button wipes it, and a new five-corner outline can be drawn
        val clear = screen.requireView().findViewById<View>(R.id.btn_clear)!!
        assertTrue(clear.isEnabled)
        Utils.lastClickTime = 0
        clear.performClick()
        tap(left, top); tap(left + 100, top); tap(left + 100, top + 60); tap(left + 50, top + 100); tap(left, top + 60); tap(left + 2, top + 2)
        assertEquals(6, polygon.getPointCount()) // its five corners and the closing mark
        polygon.draw(Canvas(Bitmap.createBitmap(polygon.width, polygon.height, Bitmap.Config.ARGB_8888)))

        val preview = next(crop, ContainerActivity::class.java)
        assertEquals("/app/AREA_MEASURE_PREVIEW", preview.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val page = preview.supportFragmentManager.fragments.filterIsInstance<app.fragment.BindingFragment<*>>().first()
            .mDataBinding as ShapeToggleBinding
        idleUntil { page.actionText.text.isNotEmpty() }
        assertEquals("合计面积：4.00 m²", page.actionText.text.toString())
        // the saved-picture tip over the preview: its confirm closes it; then the preview's rename and bottom bar
        val tip = DataBindingUtil.findBinding<TitleBaseBinding>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertOnScreen(tip.titleView)
        tip.titleView.performClick()
        idle()
        assertOnScreen(page.thirdIcon, page.btnBack, page.btnCopy, page.bottomLayout)
    }
}

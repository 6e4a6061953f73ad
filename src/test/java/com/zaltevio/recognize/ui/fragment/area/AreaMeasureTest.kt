package com.zaltevio.recognize.ui.fragment.area

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.ui.view.AreaUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import app.ui.binding.LottieListBinding3
import app.ui.binding.PairRowBinding
import app.ui.binding.SearchBarBinding6
import testing.ScreenLayouts
import testing.appStart
import java.io.File

/** Job 108: a polygon drawn on the photo and one side's real length typed give the area in that unit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AreaMeasureTest {

    @Test
    fun squareWithATwoMetreSideMeasuresFourSquareMetres() {
        appStart()
        ScreenLayouts.use("layout/dialog_input_area_0" to ::SearchBarBinding6, "layout/dialog_json_0" to ::LottieListBinding3,
            "layout/vm_json_content_0" to ::PairRowBinding)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "floor.png").apply {
            val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val screen = AreaMeasureFragment().apply {
            ocrResult = RCOcrResultBean(recordId = "", ocrType = RCOcrType.AreaMeasure).apply { originalFile = photo.path }
        }
        val activity = Robolectric.buildActivity(BetterBaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(R.id.activity_container, screen).commitNow()
        val polygon = screen.polygonView
        idleUntil { polygon.drawable != null }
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
        assertEquals(true, polygon.isClosed)
        // the top side tapped, 2 m typed in the side-length dialog
        tap(left + 50, top)
        screen.onLengthConfirmed("2", AreaUnit.M)

        assertEquals(4.0, polygon.getPolygonArea(), 0.01)
        assertEquals("m", polygon.getUnitTypeString())
    }
}

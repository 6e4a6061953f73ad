package com.davemorrissey.labs.subscaleview

import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The watermark camera's crop view (CropImageFragment): the picture first fills the crop box of the chosen ratio,
 * and the cut is the part of the file inside the box (a square box over a 4:3 photo keeps its middle).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropSubImageViewTest {

    @Test
    fun theCutIsThePictureInsideTheBox() {
        val app = RuntimeEnvironment.getApplication()
        // 800x600: red left quarter, green middle, blue right quarter.
        val photo = File(app.filesDir, "brand.png").apply {
            val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                drawColor(Color.GREEN)
                drawRect(0f, 0f, 100f, 600f, Paint().apply { color = Color.RED })
                drawRect(700f, 0f, 800f, 600f, Paint().apply { color = Color.BLUE })
            }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // On a screen (the view posts its first fit, which runs once it is attached).
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = CropSubImageView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(android.widget.FrameLayout(activity).apply { addView(view, android.widget.FrameLayout.LayoutParams(400, 600)) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(400, view.width)
        view.setRadio(1f)
        view.setImage(ImageSource.uri(photo.path))
        val screen = Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888))
        // A 240x240 box (80 px margins) over the picture: it is scaled to cover the box, 0.4.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            view.draw(screen)
            if (view.isReady && Math.abs(view.scale - 0.4f) < 0.001f) return@repeat
            Thread.sleep(10)
        }
        assertEquals(0.4f, view.scale, 0.001f)

        val cut = view.decodeCroppedBitmap(BitmapRegionDecoder.newInstance(photo.path, false)!!)
        assertEquals(600, cut.width)
        assertEquals(600, cut.height)
        assertEquals(Color.GREEN, cut.getPixel(10, 300))
        assertEquals(Color.GREEN, cut.getPixel(590, 300))
    }
}

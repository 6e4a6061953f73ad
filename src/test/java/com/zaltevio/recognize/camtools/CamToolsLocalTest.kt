package com.zaltevio.recognize.camtools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testing.appStart
import java.io.File

/** The ID-photo print sheet (job 96; reached from the tile in CamToolsHomeTest), as the app's local service lays it out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CamToolsLocalTest {

    private fun picture(w: Int, h: Int, draw: Canvas.() -> Unit): String {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(bitmap).draw()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picture_${w}x$h.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** The sheet is saved as a JPEG: each channel within a few levels. */
    private fun assertColor(expected: Int, actual: Int) {
        for (shift in intArrayOf(16, 8, 0)) assertEquals((expected shr shift and 0xff).toFloat(), (actual shr shift and 0xff).toFloat(), 8f)
    }

    @Test
    fun printSheetLaysOutAsManyPhotosAsFit() = runBlocking {
        appStart()
        // a 2-inch photo at 300 dpi (413 x 579): two across and two down on the 1200 x 1800 sheet
        val path = picture(413, 579) { drawColor(Color.BLUE) }
        val sheet = BitmapFactory.decodeFile(LocalServiceImpl().makePrintIdPhoto(path))
        assertEquals(1200, sheet.width)
        assertEquals(1800, sheet.height)
        // left margin (1200 - 2 * 413 - 3 * 36) / 2 + 36 = 169, top (1800 - 2 * 579 - 3 * 36) / 2 + 36 = 303
        assertColor(Color.WHITE, sheet.getPixel(160, 310))
        assertColor(Color.BLUE, sheet.getPixel(175, 310))
        assertColor(Color.BLUE, sheet.getPixel(175 + 413 + 36, 310 + 579 + 36))
        assertColor(Color.WHITE, sheet.getPixel(175 + 2 * (413 + 36), 310))
    }
}

package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import repository.OcrResultApi
import java.io.File
import java.lang.reflect.Proxy

/** Job 42: the crop page's confirm saves the photo rotated, cut to the dragged corners, as a new record's page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropPhotoTest {

    @Test
    fun confirmSavesThePhotoRotatedAndCutToItsCorners() {
        val db = openRecordsDatabase()
        // A landscape photo: red on the left, blue on the right.
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "photo.png").apply {
            val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                drawColor(Color.BLUE)
                drawRect(0f, 0f, 100f, 100f, Paint().apply { color = Color.RED })
            }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val page = RCOcrResultBean(RCOcrType.CameraScan, recordId = "", originalFile = photo.path).apply {
            rotate = 90
            isCropAll = false
            // Turned upright the red half is on top: the corners frame that half.
            points = arrayListOf(PointF(0f, 0f), PointF(1f, 0f), PointF(1f, 0.5f), PointF(0f, 0.5f))
        }
        val noServer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, m, _ ->
            throw AssertionError("no recognition expected: ${m.name}")
        } as OcrResultApi
        val viewModel = CropOneViewModel(recordsRepository(db), noServer)

        viewModel.saveResult(page, true)
        idleUntil { viewModel.recordResult.value != null }

        val record = viewModel.recordResult.value!!
        assertEquals(1, record.childSize)
        val saved = BitmapFactory.decodeFile(record.cover)
        assertEquals(100, saved.width)
        assertEquals(100, saved.height)
        // The page is stored as a JPEG: red within its rounding.
        val centre = saved.getPixel(50, 50)
        assertEquals(true, Color.red(centre) > 240 && Color.blue(centre) < 16)
        assertEquals(record.id, page.recordId)
        db.close()
    }
}

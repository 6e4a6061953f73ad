package com.zaltevio.recognize.camtools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.fragment.WaterResultViewModel
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import repository.OcrResultApi
import testing.appStart
import java.io.File
import java.lang.reflect.Proxy

/** Job 101: saving a watermark photo lays the watermark over the photo at its width, into the album and its record. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkPhotoTest {

    @Test
    fun savedPhotoCarriesTheWatermarkAtThePhotosWidth() = runBlocking {
        appStart()
        val db = openRecordsDatabase()
        val records = recordsRepository(db)
        // the result page does not reach the server
        val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, _, _ -> error("no call") }
        val vm = WaterResultViewModel(records, server as OcrResultApi)

        // the photo taken (800 x 600), and the watermark as the page draws it over its 400-wide preview
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "site.jpg").apply {
            val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        val watermark = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            for (y in 0 until 50) for (x in 0 until 200) setPixel(x, y, Color.RED)
        }
        val record = RCOcrRecordBean(recordName = "Site", ocrType = RCOcrType.WaterCamera)
        record.ocrResult = arrayListOf(RCOcrResultBean(recordId = record.id).apply { originalFile = photo.path })

        var saved = false
        vm.createShareBitmap(record, watermark) { saved = true }
        idleUntil { saved }

        val stored = records.getRecord(record.id).firstResult!!.cropFile
        assertTrue(stored.startsWith(FileUtils.getDcimDirPath()))
        val picture = BitmapFactory.decodeFile(stored)
        assertEquals(800, picture.width)
        // the watermark's 200 x 50 label is 400 x 100 on the photo
        assertNear(Color.RED, picture.getPixel(390, 90))
        assertNear(Color.BLUE, picture.getPixel(410, 90))
        assertNear(Color.BLUE, picture.getPixel(390, 110))
        db.close()
    }

    private fun assertNear(expected: Int, actual: Int) {
        for (shift in intArrayOf(16, 8, 0)) assertEquals((expected shr shift and 0xff).toFloat(), (actual shr shift and 0xff).toFloat(), 12f)
    }
}

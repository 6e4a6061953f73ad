package com.zaltevio.recognize.camtools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.files.FileScanner
import app.interceptor.DatabaseModule
import com.bravotra.scancounter.ScanCounter
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import repository.OcrResultApi
import testing.appStart
import java.lang.reflect.Proxy

/** Job 121: a count corrected by hand is stored with its record, and shared as a picture under its total. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountReviewTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun correctedCountIsSavedAndSharedUnderItsTotal() = runBlocking {
        appStart()
        val db = openRecordsDatabase()
        val repository = DatabaseModule.provideLocalRepository(
            db.ocrTableDao(), db.ocrResultDao(), db.scanFileDao(), db.specInfoDao(), db.signDao(),
            FileScanner(), LocalServiceImpl()
        )
        // the review screen does not reach the server
        val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, _, _ -> error("no call") }
        val vm = ImageCountViewModel(repository, server as OcrResultApi)

        val photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(photo).apply {
            val paint = Paint().apply { color = Color.BLACK }
            drawCircle(50f, 100f, 30f, paint)
            drawCircle(150f, 100f, 30f, paint)
            drawCircle(250f, 100f, 30f, paint)
        }
        val record = RCOcrRecordBean(recordName = "Pipes")
        val result = RCOcrResultBean(recordId = record.id).apply { scanCountList = ScanCounter.countBlobs(photo) }
        repository.saveRecord(record, false, true, result)

        // the user removes the last mark (a blob that was no pipe) and saves
        result.scanCountList.removeAt(2)
        var saved = false
        vm.saveResult(result) { saved = true }
        idleUntil { saved }
        assertEquals(2, repository.getResults(record.id).single().scanCountList.size)

        var shared: String? = null
        vm.createShareBitmap(photo, result.scanCountList.size) { shared = it }
        idleUntil { shared != null }
        val picture = BitmapFactory.decodeFile(shared)
        val res = RuntimeEnvironment.getApplication().resources
        val width = res.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q1000)
        assertEquals(width, picture.width)
        // the title strip with the total, then the photo scaled to the picture's width
        assertEquals(res.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q140) + width * 200 / 300, picture.height)
    }
}

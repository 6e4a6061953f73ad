package com.zaltevio.recognize.camtools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bravotra.scancounter.ModelManager
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.AppDataBase
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.fragment.CropOneViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/**
 * Counting from the crop step: with the model the user chose (job 117, site materials) the photo is counted and kept
 * as a record; manual tap counting (job 120) keeps the photo with no marks, for the review page's taps.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountWithModelTest {
    private val db: AppDataBase = openRecordsDatabase()
    private val records = recordsRepository(db)
    private val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, _, _ -> error("no call") }

    /** Four rebar ends photographed head-on. */
    private fun photo(type: RCOcrType) = RCOcrResultBean(recordId = "", ocrType = type).apply {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val paint = Paint().apply { color = Color.DKGRAY }
        for (x in listOf(50f, 150f, 250f, 350f)) Canvas(bitmap).drawCircle(x, 100f, 30f, paint)
        originalFile = File(RuntimeEnvironment.getApplication().cacheDir, "rebar.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        isCropAll = true
    }

    @After
    fun close() = db.close()

    @Test
    fun rebarPhotoIsCountedWithTheChosenModelAndKept() = runBlocking {
        appStart()
        ModelManager.requestModelList(null)
        val rebar = ModelManager.modelList.first { it.name == "钢筋" }
        val vm = CropOneViewModel(records, server as OcrResultApi)
        vm.countImage(photo(RCOcrType.RebarCount), rebar, null)
        idleUntil { vm.recordResult.value != null }

        val record = records.getRecord(vm.recordResult.value!!.id)
        assertEquals(RCOcrType.RebarCount, record.ocrType)
        val result = records.getResults(record.id).single()
        assertEquals(4, result.scanCountList.size)
        assertEquals("图片计数合计: 4", result.textContent)
    }

    @Test
    fun tapCountingKeepsThePhotoWithNoMarks() = runBlocking {
        appStart()
        val vm = CropOneViewModel(records, server as OcrResultApi)
        vm.countImage(photo(RCOcrType.ClickCount), null, null)
        idleUntil { vm.recordResult.value != null }

        val result = records.getResults(vm.recordResult.value!!.id).single()
        assertEquals(RCOcrType.ClickCount, result.ocrType)
        assertTrue(result.scanCountList.isEmpty())
    }
}

package com.zaltevio.recognize.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.app.AppCompatActivity
import app.common3.OcrResultFactory
import app.ui.binding.ButtonCardBinding
import app.ui.binding.LoadingItemBinding
import app.ui.binding.ProgressBinding2
import app.ui.binding.RecyclerPageBinding3
import app.ui.hilt.MultipleImageOcrFragmentInjector
import app.ui.hilt.MultipleImageOcrVisitor
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.model.local.serverRepository
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.MultipleImageOcrFragment
import com.zaltevio.recognize.ui.fragment.RCMultipleImageOcrActivity
import com.zaltevio.recognize.ui.fragment.ViewModule
import com.zaltevio.recognize.utils.QuickToast
import kotlinx.coroutines.runBlocking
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
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.routerStart
import java.io.File

/**
 * Job 39 (multi-page document scan): a scan record's pages open in the scan page (/app/MultipleImageOcr, as the crop
 * step opens it) with the add cell after them; its recognize button runs the batch recognition over the pages (the
 * backend replacement's quickocr), their text is saved with the record and the result screen opens on them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiPageScanTest {

    private fun page(text: String): String {
        val bitmap = Bitmap.createBitmap(1400, 500, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText(text, 120f, 300f, Paint().apply { color = Color.BLACK; textSize = 150f; isAntiAlias = true })
        }
        val file = File.createTempFile("page", ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }

    @Test
    fun scannedPagesAreRecognizedAndOpenInTheResults() {
        val db = openRecordsDatabase()
        val local = recordsRepository(db)
        val ocr = serverRepository(db)
        val record = RCOcrRecordBean(recordName = "Scan 1", ocrType = RCOcrType.CameraScan)
        val pages = OcrResultFactory.createResults(listOf(page("INVOICE 4217"), page("SECOND PAGE")), RCOcrType.CameraScan)
        pages.forEach { it.recordId = record.id }
        runBlocking { local.saveRecord(record, false, true, *pages.toTypedArray()) }
        HiltTestApp.viewModels = mapOf(ViewModule::class.java to { ViewModule(local, ocr) })
        HiltTestApp.injectors = listOf(MultipleImageOcrVisitor::class.java, MultipleImageOcrFragmentInjector::class.java)
        HiltTestApp.inject = { if (it is MultipleImageOcrFragment) it.quickToast = QuickToast(RuntimeEnvironment.getApplication()) }
        ScreenLayouts.use(
            "layout/fragment_multiple_image_ocr_0" to ::RecyclerPageBinding3,
            "layout/vm_multiple_image_0" to ::LoadingItemBinding,
            "layout/dialog_hint_multiple_0" to ::ButtonCardBinding,
            "layout/dialog_ocr_0" to ::ProgressBinding2,
        )
        routerStart()

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterUtils.openMultipleImageOcr(home, record)
        val activity = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        val screen = activity.fragment
        idleUntil { screen.imageVm.recordsWithoutAdd.size == 2 }
        assertEquals("Scan 1", screen.binding.tvMiddle.text.toString())
        assertEquals("add", screen.imageVm.data.last().id)

        screen.binding.btnOcr.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val results = shadowOf(activity).nextStartedActivity
        assertEquals("/app/ocrResult", results.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(pages.map { it.id }, results.getStringArrayListExtra("listIds"))
        val saved = runBlocking { local.getResultsByRecordId(record.id) }
        assertEquals(2, saved.size)
        assertTrue(saved[0].textContent, saved[0].textContent.contains("INVOICE 4217"))
        assertTrue(saved[1].textContent, saved[1].textContent.contains("SECOND PAGE"))
    }
}

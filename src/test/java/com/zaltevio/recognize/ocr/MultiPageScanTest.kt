package com.zaltevio.recognize.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.editdata.ContainerActivityCallback
import app.common3.OcrResultFactory
import app.ui.binding.ButtonCardBinding
import app.ui.binding.LoadingItemBinding
import app.ui.binding.PagerBinding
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
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.MultipleImageOcrFragment
import com.zaltevio.recognize.ui.fragment.MultiplePreviewViewModel
import com.zaltevio.recognize.ui.fragment.RCMultipleImagePreviewFragment
import com.zaltevio.recognize.ui.fragment.RCMultipleImageOcrActivity
import com.zaltevio.recognize.ui.fragment.ViewModule
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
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
 * backend replacement's quickocr), their text is saved with the record and the result screen opens on them; a tapped
 * page opens in the page preview (job 45).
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

    private val db by lazy { openRecordsDatabase() }
    private val local by lazy { recordsRepository(db) }
    private val record by lazy { RCOcrRecordBean(recordName = "Scan 1", ocrType = RCOcrType.CameraScan) }
    private val pages by lazy { OcrResultFactory.createResults(listOf(page("INVOICE 4217"), page("SECOND PAGE")), RCOcrType.CameraScan) }

    /** The scan record saved as the crop step leaves it, opened in the scan page as the crop step opens it. */
    private fun openScanPage(): RCMultipleImageOcrActivity {
        val ocr = serverRepository(db)
        pages.forEach { it.recordId = record.id }
        runBlocking { local.saveRecord(record, false, true, *pages.toTypedArray()) }
        HiltTestApp.viewModels = mapOf(
            ViewModule::class.java to { ViewModule(local, ocr) },
            RecordViewModel::class.java to { RecordViewModel(local) },
            MultiplePreviewViewModel::class.java to { MultiplePreviewViewModel(local, ocr) },
        )
        HiltTestApp.injectors = listOf(
            MultipleImageOcrVisitor::class.java, MultipleImageOcrFragmentInjector::class.java, ContainerActivityCallback::class.java
        )
        HiltTestApp.inject = { if (it is MultipleImageOcrFragment) it.quickToast = QuickToast(RuntimeEnvironment.getApplication()) }
        ScreenLayouts.use(
            "layout/fragment_multiple_image_ocr_0" to ::RecyclerPageBinding3,
            "layout/vm_multiple_image_0" to ::LoadingItemBinding,
            "layout/dialog_hint_multiple_0" to ::ButtonCardBinding,
            "layout/dialog_ocr_0" to ::ProgressBinding2,
            "layout/fragment_multiple_image_preview_0" to ::PagerBinding,
        )
        routerStart()

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterUtils.openMultipleImageOcr(home, record)
        val activity = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        idleUntil { activity.fragment.imageVm.recordsWithoutAdd.size == 2 }
        Thread.sleep(700) // the app's click guard lets one click through per 600 ms, also across tests
        return activity
    }

    @Test
    fun scannedPagesAreRecognizedAndOpenInTheResults() {
        val activity = openScanPage()
        val screen = activity.fragment
        assertEquals("Scan 1", screen.binding.tvMiddle.text.toString())
        assertEquals("add", screen.imageVm.data.last().id)

        screen.binding.btnOcr.performClick()
        // Each page goes through the backend replacement's tesseract: up to 30 s in all.
        var waited = 0
        while (shadowOf(activity).peekNextStartedActivity() == null && waited++ < 3000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val results = shadowOf(activity).nextStartedActivity
        assertEquals("/app/ocrResult", results.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(pages.map { it.id }, results.getStringArrayListExtra("listIds"))
        val saved = runBlocking { local.getResultsByRecordId(record.id) }
        assertEquals(2, saved.size)
        assertTrue(saved[0].textContent, saved[0].textContent.contains("INVOICE 4217"))
        assertTrue(saved[1].textContent, saved[1].textContent.contains("SECOND PAGE"))
    }

    /** Job 45: a tapped page opens the page preview (/app/MultipleImagePreview) at that page. */
    @Test
    fun aTappedPageOpensInThePreview() {
        val activity = openScanPage()
        val vm = activity.fragment.imageVm
        // The row's click, as the list's holder hands it on.
        vm.clickListener!!.accept(vm.data[1], 1, 1)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val preview = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val page = preview.supportFragmentManager.fragments.single() as RCMultipleImagePreviewFragment
        idleUntil { page.adapter.count == 2 }
        assertEquals(1, page.binding.viewpager.currentItem)
        assertEquals("2/2", page.binding.pageText.text.toString())
    }

    /** Select mode: a selected page is removed from the grid and from the saved record, and the page leaves select mode. */
    @Test
    fun aSelectedPageIsRemovedFromTheRecord() {
        val activity = openScanPage()
        val screen = activity.fragment
        screen.binding.btnManager.performClick()
        assertEquals("已选择0项", screen.binding.tvMiddle.text.toString())
        screen.imageVm.toggleSelect(pages[0])
        assertEquals("已选择1项", screen.binding.tvMiddle.text.toString())
        Thread.sleep(700)
        screen.binding.btnRemove.performClick()
        idleUntil { runBlocking { local.getResultsByRecordId(record.id) }.size == 1 }
        assertEquals(listOf(pages[1].id), screen.imageVm.recordsWithoutAdd.map { it.id })
        assertEquals(false, screen.selectMode.value)
        assertEquals("Scan 1", screen.binding.tvMiddle.text.toString())
    }
}

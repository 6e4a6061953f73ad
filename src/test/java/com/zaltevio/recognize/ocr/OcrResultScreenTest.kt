package com.zaltevio.recognize.ocr

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import app.editdata.ContainerActivityCallback
import app.ui.binding.ImagePairBinding
import app.ui.binding.ItemTitleBinding
import app.ui.binding.MainHomeBinding
import app.ui.binding.RelativeItemBinding
import app.ui.binding.ScanBinding
import app.ui.binding.ScannerBinding
import app.ui.hilt.OcrResultPreviewInjector
import app.ui.hilt.OcrWordsVisitor
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.serverRepository
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.ImageViewModel
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment
import com.zaltevio.recognize.ui.fragment.OCRResultViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.routerStart

/**
 * Job 37 on job 19's result: a recognized photo-text record, opened from the records (RouterUtils.openRecord), shows
 * in the result screen (/app/ocrResult) one picture page and one text page per photo, and the two pagers move together.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class])
class OcrResultScreenTest {

    @Test
    fun aRecognizedRecordShowsItsTextPageByPage() {
        val db = openRecordsDatabase()
        val local = recordsRepository(db)
        // As the batch recognition saves two photos: each result holds its page's text and the task's tag.
        val record = RCOcrRecordBean(recordName = "Receipts", ocrType = RCOcrType.CameraWords)
        val pages = listOf("INVOICE 4217", "TOTAL 58.20").map {
            RCOcrResultBean(recordId = record.id, txtContentSmart = it, taskTag = "quickocr")
        }
        runBlocking { local.saveRecord(record, false, true, *pages.toTypedArray()) }
        val ocr = serverRepository(db)
        HiltTestApp.viewModels = mapOf(
            OCRResultViewModel::class.java to { OCRResultViewModel(local, ocr) },
            ImageViewModel::class.java to { ImageViewModel(ocr) },
        )
        HiltTestApp.injectors =
            listOf(ContainerActivityCallback::class.java, OcrResultPreviewInjector::class.java, OcrWordsVisitor::class.java)
        ScreenLayouts.use(
            "layout/fragment_ocr_result_0" to ::MainHomeBinding,
            "layout/item_words_ocr_preview_0" to ::ScanBinding,
            "layout/item_pic_ocr_preview_0" to { c, v ->
                ItemTitleBinding::class.java.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(c, v)
            },
        )
        // The views these layouts hold: the mode switch and the words page's scan arrows (a two-root merge layout).
        ScreenLayouts.use("layout/view_excel_toggle_button_0" to ::RelativeItemBinding)
        ScreenLayouts.useMerged("layout/view_scan_0" to ::ImagePairBinding)
        routerStart()

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterUtils.openRecord(home, record)
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.fragments.single() as OCRResultPreViewFragment
        fun wordsText() = (screen.currentWordsFragment?.mDataBinding as? ScannerBinding)?.txtResultItem?.text.toString()
        idleUntil { wordsText() == "INVOICE 4217" }
        val binding = screen.viewBinding
        assertEquals("Receipts", binding.labelB.text.toString())
        assertEquals("1/2", binding.labelA.text.toString())
        assertEquals(2, binding.pagerA.adapter!!.count)

        // The text pager moves to the second photo: the picture pager and the indicator follow.
        binding.pagerB.currentItem = 1
        idleUntil { wordsText() == "TOTAL 58.20" }
        assertEquals(1, binding.pagerA.currentItem)
        assertEquals("2/2", binding.labelA.text.toString())
    }
}

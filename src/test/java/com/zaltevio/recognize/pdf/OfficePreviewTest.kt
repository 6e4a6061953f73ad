package com.zaltevio.recognize.pdf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.editdata.ContainerActivityCallback
import app.ui.binding.RecognizeDetailBinding
import app.ui.binding.RelativeItemBinding
import app.ui.hilt.Hilt_TbsFragment_GeneratedInjector
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ocr.HiltTestApp
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.OfficePreviewViewModel
import com.zaltevio.recognize.ui.fragment.TbsFragment
import com.zaltevio.recognize.utils.QuickToast
import kotlinx.coroutines.runBlocking
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import repository.OcrResultApi
import testing.ScreenLayouts
import java.io.File
import java.lang.reflect.Proxy

/** Job 74: a PDF converted to Word opens in the Office result viewer (route /app/officePreview), which shows the document. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class OfficePreviewTest {

    @Test
    fun theViewerShowsTheConvertedDocument() = runBlocking {
        val db = openRecordsDatabase()
        val records = recordsRepository(db)
        val app = RuntimeEnvironment.getApplication()
        val docx = File(app.filesDir, "Minutes.docx").also { file ->
            XWPFDocument().use { doc -> doc.createParagraph().createRun().setText("Budget approved"); file.outputStream().use(doc::write) }
        }
        val record = RCOcrRecordBean(recordName = "Minutes", ocrType = RCOcrType.Pdf2Word)
        records.saveRecord(record, false, true, RCOcrResultBean(RCOcrType.Pdf2Word, recordId = record.id, downloadFile = docx.path))
        HiltTestApp.injectors = listOf(ContainerActivityCallback::class.java, Hilt_TbsFragment_GeneratedInjector::class.java)
        HiltTestApp.inject = { if (it is TbsFragment) it.quickToast = QuickToast(it.requireContext()) }
        ScreenLayouts.use("layout/fragment_office_preview_0" to ::RecognizeDetailBinding, "layout/view_excel_toggle_button_0" to ::RelativeItemBinding)

        val controller = Robolectric.buildActivity(ContainerActivity::class.java)
        ViewModelProvider(controller.get().viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = OfficePreviewViewModel(app, records,
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, m, _ -> throw AssertionError(m.name) }
                    as OcrResultApi) as T
        })[OfficePreviewViewModel::class.java]
        val activity = controller.setup().get()
        val viewer = TbsFragment().apply { arguments = bundleOf("paramOne" to record.asLite()) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, viewer).commitNow()

        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The TBS init retries 300 ms after resetting its core: the clock moves on while the test waits.
        val shown = (1..300).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            texts(viewer.mDataBinding.fileView).any { "Budget approved" in it }
        }
        assertTrue(texts(viewer.mDataBinding.root).toString(), shown)
        db.close()
    }
}

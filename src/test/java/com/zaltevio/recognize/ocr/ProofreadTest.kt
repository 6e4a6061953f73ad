package com.zaltevio.recognize.ocr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.editdata.ContainerActivityCallback
import app.ocr.check.OcrTextParentFragmentInjector
import app.ui.binding.FrameTextBinding2
import app.ui.binding.NoScrollPagerBinding
import app.ui.binding.OcrEditorBinding
import app.ui.binding.RecognizeBinding2
import app.util.FontUtils
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextFragment
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextParentFragment
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.routerStart

/**
 * Job 36: the proofreading page (/app/CHECK_OCR_TEXT, as the result screen's correction button opens it) shows each
 * page's recognized text in its editor; the toolbar icon shares the pages' text, and a corrected page is saved to the
 * record and the page closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class])
class ProofreadTest {

    @Test
    fun aCorrectedPageIsSavedToTheRecord() {
        val db = openRecordsDatabase()
        val local = recordsRepository(db)
        val record = RCOcrRecordBean(recordName = "Letter", ocrType = RCOcrType.CameraWords)
        val pages = listOf("Dear Sir, thank yuo", "Kind regards").map {
            RCOcrResultBean(recordId = record.id, txtContentSmart = it, taskTag = "quickocr")
        }
        runBlocking { local.saveRecord(record, false, true, *pages.toTypedArray()) }
        HiltTestApp.viewModels = mapOf(RecordViewModel::class.java to { RecordViewModel(local) })
        HiltTestApp.injectors = listOf(ContainerActivityCallback::class.java, OcrTextParentFragmentInjector::class.java)
        ScreenLayouts.use(
            "layout/fragment_check_ocr_text_parent_0" to ::NoScrollPagerBinding,
            "layout/fragment_check_ocr_text_0" to ::OcrEditorBinding,
            "layout/dialog_check_ocr_text_0" to ::FrameTextBinding2,
        )
        routerStart()

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FontUtils.navigateToFragment("/app/CHECK_OCR_TEXT")
            .withParcelable("paramOne", record.asLite())
            .withInt("indexInRealList", 0)
            .withStringArrayList("idList", ArrayList())
            .navigation(home)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val screen = activity.supportFragmentManager.fragments.single() as CheckOcrTextParentFragment
        fun page() = screen.childFragmentManager.fragments.filterIsInstance<CheckOcrTextFragment>().firstOrNull { it.isResumed }
        fun editor() = (page()?.mDataBinding as? RecognizeBinding2)?.editText
        idleUntil { editor()?.text.toString() == "Dear Sir, thank yuo" }
        assertEquals("1/2", screen.mDataBinding.pageLabel.text.toString())

        editor()!!.setText("Dear Sir, thank you")
        // The toolbar icon shares the pages' text, the edit included, as a TXT file.
        shadowOf(activity.application).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        screen.mDataBinding.iconView.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("Dear Sir, thank you\nKind regards", activity.contentResolver.openInputStream(file)!!.reader().readText())
        Thread.sleep(650) // the page takes clicks 600 ms apart (wall clock)
        screen.mDataBinding.btnSave.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = runBlocking { local.getResults(record.id) }.filterNotNull().map { it.textContent }
        assertEquals(listOf("Dear Sir, thank you", "Kind regards"), saved)
    }

    /** Runs the main looper with its clock (the page loads its text after a short delay) until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}

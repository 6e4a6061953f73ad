package com.zaltevio.recognize.ui.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ResultDetailBinding
import app.ui.hilt.ShareActivityInjector
import app.ui.hilt.ShareFragmentInjector
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ocr.HiltTestApp
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import repository.OcrResultApi
import testing.ScreenLayouts
import java.io.File
import java.lang.reflect.Proxy

/** Job 49: the share sheet (route /app/share) hands a scanned record to Android's share sheet as a PDF of its pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareSheetTest {

    @Test
    fun aRecordIsSharedAsAPdfFromTheSheet() = runBlocking {
        val db = openRecordsDatabase()
        val records = recordsRepository(db)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val record = RCOcrRecordBean(recordName = "Lease", ocrType = RCOcrType.CameraScan)
        val pages = (1..3).map { n ->
            val image = File(app.filesDir, "lease$n.jpg").apply {
                val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            RCOcrResultBean(RCOcrType.CameraScan, recordId = record.id, originalFile = image.path)
        }
        records.saveRecord(record, false, true, *pages.toTypedArray())
        HiltTestApp.injectors = listOf(ShareActivityInjector::class.java, ShareFragmentInjector::class.java)
        ScreenLayouts.use("layout/txt_share_pop_0" to ::ResultDetailBinding)

        val intent = Intent(app, ShareActivity::class.java).putExtras(bundleOf("paramOne" to record.asLite(), "paramTwo" to 0))
        val controller = Robolectric.buildActivity(ShareActivity::class.java, intent)
        ViewModelProvider(controller.get().viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = ShareViewModel(records,
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, m, _ -> throw AssertionError(m.name) }
                    as OcrResultApi) as T
        })[ShareViewModel::class.java]
        val activity = controller.setup().get()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ShareFragment>().single()
        idleUntil { sheet.isResumed }

        sheet.mDataBinding.cameraButton.performClick() // "以PDF分享"
        idleUntil { activity.isFinishing }

        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", send.type)
        val pdf = activity.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.use { it.readBytes() }
        Loader.loadPDF(pdf).use { assertEquals(3, it.numberOfPages) }
        db.close()
    }
}

package com.zaltevio.recognize.pdf

import android.os.Looper
import app.files.FileScanner
import app.interceptor.DatabaseModule
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.viewmodel.image2Pdf
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.helper.DisplayUtils
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

/** Job 52: a record's pictures written as its PDF through the record view model, one page each. */
@RunWith(RobolectricTestRunner::class)
class ImagesToPdfTest {
    private val db = openRecordsDatabase()
    private val records = DatabaseModule.provideLocalRepository(
        db.ocrTableDao(), db.ocrResultDao(), db.scanFileDao(), db.specInfoDao(), db.signDao(), FileScanner(), LocalServiceImpl()
    )
    private val vm = RecordViewModel(records)

    init {
        // what RecognizeApp.onCreate sets: the page raster is as wide as the screen
        DisplayUtils.screenWidth = RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels
    }

    /** A saved picture-to-PDF record of two photos; its PDF as the view model writes it. */
    private fun writePdf(password: String): File {
        val dir = Files.createTempDirectory("photos").toFile()
        val record = RCOcrRecordBean(recordName = "Receipts", ocrType = RCOcrType.PicToPDF)
        val photos = (1..2).map { i ->
            val photo = File(dir, "$i.jpg").also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", it) }
            RCOcrResultBean(ocrType = RCOcrType.PicToPDF, recordId = record.id, originalFile = photo.path)
        }
        runBlocking { records.saveRecord(record, false, true, *photos.toTypedArray()) }
        record.ocrResult = ArrayList(photos)
        record.pdfConfig.password = password
        var written: RCOcrRecordBean? = null
        vm.image2Pdf(record) { written = it }
        repeat(1000) {
            if (written != null) return File(written!!.pdfConfig.pdfPath)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no PDF written: ${vm.errorMessages.value}")
    }

    @Test
    fun picturesBecomeOnePageEach() {
        Loader.loadPDF(writePdf("")).use { assertEquals(2, it.numberOfPages) }
    }
}

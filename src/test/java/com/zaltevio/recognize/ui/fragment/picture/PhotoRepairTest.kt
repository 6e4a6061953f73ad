package com.zaltevio.recognize.ui.fragment.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.serverRepository
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.fragment.CropOneViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Jobs 97, 98 and 100 (old photo repair, colouring a black-and-white photo, blurry face repair): the cropped photo
 * goes through its type's service (the backend replacement behind the app's repository), is saved as a record, and
 * the result preview's view model loads that record with the processed picture next to the original.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoRepairTest {

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        // The async tasks are polled on the main looper's clock, moved on here.
        while (!done() && waited++ < 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun eachRepairIsSavedAndShownNextToTheOriginal() {
        val db = openRecordsDatabase()
        val local = recordsRepository(db)
        val ocr = serverRepository(db)
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "old.jpg").apply {
            val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF777777.toInt()) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        for (type in listOf(RCOcrType.OldPhotoRepair, RCOcrType.PaintBlackAndWhitePhoto, RCOcrType.FuzzyFaceRepair)) {
            val crop = CropOneViewModel(local, ocr)
            crop.oldPhotoRepair(RCOcrResultBean(type, recordId = "", originalFile = photo.path))
            waitFor { crop.recordResult.value != null }
            val saved = crop.recordResult.value ?: throw AssertionError("$type: no record")

            val preview = PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel(local, ocr)
            preview.getRecordById(saved.id)
            waitFor { preview.recordLiveData.value != null }
            val page = preview.recordLiveData.value!!.firstResult!!
            assertEquals(type, page.ocrType)
            assertEquals(photo.path, page.originalFile)
            assertNotEquals(photo.path, page.downloadFile)
            assertNotEquals(null, BitmapFactory.decodeFile(page.downloadFile))
        }
        db.close()
    }
}

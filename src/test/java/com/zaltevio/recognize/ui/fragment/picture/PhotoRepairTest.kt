package com.zaltevio.recognize.ui.fragment.picture

import android.graphics.BitmapFactory
import app.ui.binding.ComparisonBarBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.fragment.PicSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile

/**
 * Old photo repair, colouring a black-and-white photo and blurry face repair, each from its repair
 * tile: the photo picked in the album and confirmed on the crop page goes through its type's service (the backend
 * replacement) and is saved as a record, which the result preview shows with the processed picture next to the original.
 * The home page's upload button and example thumbnails lie on the phone-sized screen (PicSteps.repair).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoRepairTest {

    @After
    fun end() = PicSteps.end()

    @Test
    @Config(qualifiers = testing.PHONE)
    fun eachRepairIsSavedAndShownNextToTheOriginal() {
        val main = FromTile.startApp()
        val photo = PicSteps.photo(160, 120, 0xFF777777.toInt())
        for (type in listOf(RCOcrType.OldPhotoRepair, RCOcrType.PaintBlackAndWhitePhoto, RCOcrType.FuzzyFaceRepair)) {
            val crop = PicSteps.repair(main, type, photo)
            val preview = PicSteps.open(com.zaltevio.recognize.ui.activity.ContainerActivity::class.java, PicSteps.next(crop, "/app/pictureProcessingResultPreview"))
                .page<PictureProcessingResultPreviewFragment>()
            FromTile.await { preview.viewModel.recordLiveData.value != null }
            val page = preview.viewModel.recordLiveData.value!!.firstResult!!
            assertEquals(type, page.ocrType)
            assertEquals(photo.path, page.originalFile)
            assertNotEquals(photo.path, page.downloadFile)
            assertNotEquals(null, BitmapFactory.decodeFile(page.downloadFile))
            // drawn on a phone: the pictures, the save button (titleText) by its word, and back lie on the screen
            val bar = preview.mDataBinding as ComparisonBarBinding
            assertEquals(main.getString(R.string.save_to_album), bar.titleText.text.toString())
            testing.assertOnScreen(bar.comparisonImage, bar.titleText, bar.titleLayout.arrow)
            FromTile.home()
        }
    }
}

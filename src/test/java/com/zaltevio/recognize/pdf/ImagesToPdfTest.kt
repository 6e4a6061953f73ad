package com.zaltevio.recognize.pdf

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.device.Utils
import app.settings.SettingsStore
import app.ui.binding.ConstraintListBinding
import app.ui.binding.SignBinding2
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.CropOneFragment
import com.zaltevio.recognize.ui.fragment.PicSteps
import com.zaltevio.recognize.ui.fragment.RCInnerCropOneFragment
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.fragment.RCPdfImagePreViewFragment
import com.zaltevio.recognize.pdf.FromTile.page
import org.apache.pdfbox.Loader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile
import testing.assertOnScreen
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesToPdfTest {
    @After
    fun end() = PicSteps.end()

    /**
     * Pictures to PDF: the Tools tab's tile opens the album; the picked photo goes to the crop page
     * (/app/cropOne, RouterUtils.openCropAuto), whose confirm writes the record's PDF, a page per picture, and opens
     * its preview (/app/pdfImagePreView), which writes the member's PDF again without the app's ad mark.
     */
    @Test
    fun aPickedPhotoBecomesThePdfOfItsRecord() {
        val main = FromTile.startApp()
        RouterUtils.onHomeMenuClick(main, FromTile.tile(RCOcrType.PicToPDF), "工具")
        FromTile.idle()
        val crop = FromTile.next(PicSteps.pickInAlbum(main, PicSteps.photo(300, 400, Color.WHITE)), "/app/cropOne")
        Utils.lastClickTime = 0
        crop.page<CropOneFragment>().childFragmentManager.fragments.filterIsInstance<RCInnerCropOneFragment>().single()
            .binding.overlayLayout.performClick()
        val preview = FromTile.next(crop, "/app/pdfImagePreView")
        val record = preview.intent.getParcelableExtra<RCOcrRecordBean>("record")!!
        assertEquals(RCOcrType.PicToPDF, record.ocrType)
        val records = ViewModelProvider(preview)[RecordViewModel::class.java].recordLiveData
        FromTile.await { records.value?.pdfConfig?.pdfPath.let { it != null && it != record.pdfConfig.pdfPath } }
        val pdf = File(records.value!!.pdfConfig.pdfPath)
        Loader.loadPDF(pdf).use {
            assertEquals(1, it.numberOfPages)
            assertEquals(210 * 72 / 25.4f, it.getPage(0).mediaBox.width, 1f) // A4's 210 mm
        }
        assertEquals(listOf(1), FromTile.pictures(pdf)) // the page's picture, no ad mark
        assertFalse(records.value!!.pdfConfig.haveAdMask)
        // the preview's bar (back, rename, 分享) on the phone-sized screen; as a non-member sees it, the first page's
        // members' offer (the badge row and its remove show only on a PDF with the mark, which a member's has no longer)
        val page = preview.page<RCPdfImagePreViewFragment>().binding as ConstraintListBinding
        assertOnScreen(page.firstIcon, page.secondIcon, page.rootLayout)
        SettingsStore.user = RCUser(usertoken = "token"); main.liveUser.value = SettingsStore.user
        FromTile.idle(1000)
        with(DataBindingUtil.getBinding<SignBinding2>(page.firstList.findViewHolderForAdapterPosition(0)!!.itemView)!!) { assertOnScreen(buttonBack) }
    }
}

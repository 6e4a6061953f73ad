package com.zaltevio.recognize.ui.fragment.picture

import android.graphics.BitmapFactory
import app.ui.binding.ComparisonBinding2
import app.ui.binding.TitledListBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.fragment.PicSteps
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile

/**
 * Lossless enlarging from its tile: the photo picked in the album and confirmed on the crop page opens the
 * scale page; the scale chosen there goes through the enlarge upload and task (the backend replacement), and the
 * enlarged picture is kept as a new record's page, which the result preview opens on, showing the enlarged size and
 * its save button on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnlargePhotoTest {

    @After
    fun end() = PicSteps.end()

    @Test
    @Config(qualifiers = testing.PHONE)
    fun photoIsEnlargedByTheChosenScaleAndSaved() {
        val main = FromTile.startApp()
        val crop = PicSteps.repair(main, RCOcrType.PhotoZoomPro, PicSteps.photo(200, 100, 0xFF2266AA.toInt()))
        val scales = PicSteps.open(ContainerActivity::class.java, PicSteps.next(crop, "/app/enlargedPhotoSetScale"))
        val page = scales.page<EnlargedPhotoSetScaleFragment>()
        val scale = page.mDataBinding as TitledListBinding
        FromTile.await { scale.icon.drawable != null }
        FromTile.idle(700)
        // drawn on a phone below the picked photo: the scale rows and 开始放大 by their words, clear of the title bar; a touch picks 3X
        val rows = (0..2).map { scale.recyclerView.layoutManager!!.findViewByPosition(it) }
        assertEquals(listOf("放大2倍", "放大3倍", "放大4倍", "开始放大"), (rows + scale.titleView).map { it?.let { v -> testing.words(v) } })
        testing.assertOnScreen(*rows.requireNoNulls().toTypedArray(), scale.titleView, scale.titleLayout.arrow)
        val (start, bar) = listOf(scale.titleView, scale.titleLayout.root).map { android.graphics.Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("开始放大 at $start lies over the title bar at $bar", !android.graphics.Rect.intersects(start, bar))
        testing.touch(rows[1]!!); FromTile.idle()
        assertEquals(1, page.scaleVm.selectedIndex)
        Thread.sleep(700); FromTile.idle(700); testing.touch(scale.titleView)

        val result = PicSteps.next(scales, "/app/enlargedPhotoResultPreview")
        val record = result.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
        assertEquals(RCOcrType.PhotoZoomPro, record.ocrType)
        val saved = runBlocking { (main.application as RecognizeApp).mLocalRepository.getResultsByRecordId(record.id) }.single()
        val enlarged = BitmapFactory.decodeFile(saved.downloadFile)
        // the page as cropped (180 x 80: the edge detection stand-in's corners lie 10 px in), three times
        assertEquals(540, enlarged.width)
        assertEquals(240, enlarged.height)
        // the result page opens on the record and shows the enlarged picture's size
        val preview = PicSteps.open(ContainerActivity::class.java, result).page<EnlargedPhotoPreviewFragment>().mDataBinding as ComparisonBinding2
        FromTile.await { preview.valueText.text.isNotEmpty() }
        assertEquals(main.getString(R.string.hd_picture_show, 540, 240), preview.valueText.text.toString())
        // drawn on a phone: the save button (titleText) reads its job, and it and back lie on the screen
        assertEquals(main.getString(R.string.save_to_album), preview.titleText.text.toString())
        testing.assertOnScreen(preview.titleText, preview.itemModel.arrow)
    }
}

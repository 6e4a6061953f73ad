package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.FontUtils
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.words
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile
import testing.assertOnScreen
import java.io.File

/**
 * From the 拍照识字 tile: a shot of a line of print lying on its side on blue paper; the crop page's turn puts it
 * upright and its filter list's 灰度 greys it; the confirm recognizes the upright line and keeps the page turned and grey.
 * Drawn on a phone-sized screen, each control the user taps lies on it with its word or image: the top bar's back, language
 * (中英文) and help, the bottom bar's 右转, 滤镜 and the type's button, and the filter bar's 取消 and 确定 that replace the top bar
 * until either closes the filter list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class, PicSteps.ShadowGpuImage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropPhotoTest {

    @After
    fun end() = PicSteps.end()

    @Test
    @Config(qualifiers = testing.PHONE)
    fun theCropPageTurnsAndGreysThePhoto() {
        val app = RuntimeEnvironment.getApplication() as RecognizeApp
        val main = FromTile.startApp()
        PicSteps.gpu()
        val side = Bitmap.createBitmap(500, 1500, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                drawColor(0xFF99BBFF.toInt())
                translate(300f, 1350f); rotate(-90f) // the line reads upwards
                drawText("TOTAL 4217", 0f, 0f, Paint().apply { color = Color.BLACK; textSize = 120f; isAntiAlias = true })
            }
        }
        val photo = File.createTempFile("side", ".jpg").apply { outputStream().use { side.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        val crop = PicSteps.open(ContainerActivity::class.java, PicSteps.shoot(main, RCOcrType.CameraWords, photo))
        val inner = crop.page<CropOneFragment>().childFragmentManager.fragments.filterIsInstance<RCInnerCropOneFragment>().single()
        val view = inner.binding.cropImage
        FromTile.await { view.getBitmap() != null }
        val top = crop.page<CropOneFragment>().mDataBinding
        assertOnScreen(top.leftIcon, top.llLang, top.btnHelp, inner.binding.contentLayout, inner.binding.headerLayout, inner.binding.overlayLayout)
        assertEquals(listOf("中英文", "右转", "滤镜", "下一步"), listOf(top.llLang, inner.binding.contentLayout, inner.binding.headerLayout, inner.binding.overlayLayout).map { words(it) })

        FromTile.tap(inner.binding.contentLayout) // turn right
        FromTile.await { view.data.rotate == 90 && view.getBitmap()!!.width > view.getBitmap()!!.height }
        FromTile.tap(inner.binding.headerLayout) // 滤镜, then 取消: the top bar comes back
        FromTile.tap(top.btnCancel)
        assertOnScreen(top.leftIcon, top.llLang, top.btnHelp)
        FromTile.tap(inner.binding.headerLayout) // 滤镜
        val list = inner.filterDialog.binding.recyclerView
        FromTile.await { list.adapter!!.itemCount == 8 }
        PicSteps.tapRow(list, 5) // 灰度
        assertEquals(3, view.data.imageFilter)
        assertOnScreen(top.btnCancel, top.btnSure) // the filter bar, in the top bar's place
        assertEquals(listOf("取消", "确定"), listOf(top.btnCancel, top.btnSure).map { words(it) })
        FromTile.tap(top.btnSure)
        assertOnScreen(top.leftIcon, top.llLang, top.btnHelp)
        FromTile.tap(inner.binding.overlayLayout) // 识别

        val result = PicSteps.next(crop, "/app/ocrResult")
        val record = result.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
        val page = runBlocking { app.mLocalRepository.getResultsByRecordId(record.id) }.single()
        assertTrue(page.textContent, page.textContent.contains("TOTAL 4217"))
        val cropped = BitmapFactory.decodeFile(page.cropFile)
        assertTrue(cropped.width > cropped.height)
        val paper = cropped.getPixel(10, 10)
        assertTrue(Math.abs(Color.red(paper) - Color.blue(paper)) < 12) // grey, not blue
    }

    /**
     * The ticket crop page (/app/cropTicket) on a card's photo with a black mark in its left half, the page's points on
     * that half: its 镜像 keeps the mirror in the page, so the region its points take from its original (turned by its
     * rotate) holds the mark mirrored, and the photo itself is left unchanged.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun theTicketCropPageKeepsTheMirror() {
        val main = FromTile.startApp()
        val card = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            Canvas(this).drawRect(40f, 150f, 240f, 350f, Paint().apply { color = Color.BLACK })
        }
        val photo = File.createTempFile("card", ".jpg").apply { outputStream().use { card.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        val taken = photo.readBytes()
        val page = RCOcrResultBean(recordId = "", originalFile = photo.path, isCropAll = false,
            points = arrayListOf(PointF(0f, 0f), PointF(0.5f, 0f), PointF(0.5f, 1f), PointF(0f, 1f)))
        val record = RCOcrRecordBean(recordName = "ID card", ocrType = RCOcrType.PapersIdForeground, ocrResult = arrayListOf(page))
        FontUtils.navigateToFragment("/app/cropTicket").withParcelable("paramOne", record).navigation(main)
        val binding = FromTile.next(main, "/app/cropTicket").page<RCCropTicketFragment>().binding
        val view = binding.cropImage
        FromTile.await { view.getBitmap() != null }
        val shown = view.getBitmap()
        FromTile.tap(binding.view3) // 镜像
        FromTile.await { view.getBitmap() !== shown }

        val original = BitmapFactory.decodeFile(view.data.originalFile).let {
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(view.data.rotate.toFloat()) }, true)
        }
        val cut = runBlocking { BitmapUtils.cropBitmap(original, BitmapUtils.getCropPoints(original, false, view.data.points)) }
        assertTrue(Color.red(cut.getPixel(cut.width * 260 / 400, cut.height / 2)) < 60) // the mark, mirrored
        assertTrue(taken.contentEquals(photo.readBytes()))
    }
}

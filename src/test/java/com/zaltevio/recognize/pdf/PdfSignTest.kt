package com.zaltevio.recognize.pdf

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.settings.SettingsStore
import app.ui.binding.ImageBinding3
import app.ui.binding.SignBinding
import app.ui.binding.SignPageBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.fragment.RCCreateSignFragment
import com.zaltevio.recognize.ui.fragment.RCSetSignFragment
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.PHONE
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.touch
import java.io.File

/**
 * Signing: from the Tools-tab tile through the picker, the sign page (/app/setSign) opens the signature pad
 * (/app/createSign), where 字体颜色's red and blue ink two strokes; the drawn signature is kept (in both colours), dragged
 * onto page 1's picture of a two-page PDF (on a phone-sized screen) where it shows, and saving writes it into page 1 of
 * the record's PDF, which opens in the PDF preview. 保存 keeps nothing while the pad holds no stroke (untouched or after 删除).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfSignTest {
    @After
    fun end() = FromTile.end()

    @Test
    fun aDrawnSignatureIsWrittenIntoThePdf() {
        val main = FromTile.startApp()
        val pdf = File(FromTile.received, "contract.pdf").also { f -> PDDocument().use { it.addPage(PDPage(PDRectangle.A4)); it.addPage(PDPage(PDRectangle.A4)); it.save(f) } }
        val signing = FromTile.next(FromTile.pick(main, RCOcrType.PdfSign, pdf), "/app/setSign")
        val page = signing.page<RCSetSignFragment>()
        val binding = page.binding as SignPageBinding
        page.liveUser.value = SettingsStore.user // the member FromTile signs in (the app's live user was made at its start)
        assertOnScreen(binding.rootLayout) // create a signature
        FromTile.tap(binding.rootLayout)
        val pad = FromTile.next(signing, "/app/createSign")
        val graffiti = pad.page<RCCreateSignFragment>().mDataBinding
        assertEquals(listOf("字体颜色", "字体大小", "撤销", "重做", "删除"),
            with(graffiti) { listOf(firstFrame, fourthFrame, fifthFrame, thirdFrame, secondFrame) }.map { (it.getChildAt(0) as TextView).text.toString() }) // the pad's tools' words
        val t = SystemClock.uptimeMillis()
        val (padW, padH) = graffiti.graffitiView.let { it.width / 10f to it.height / 2f } // a stroke across the pad's middle
        fun stroke(dy: Float) = listOf(MotionEvent.ACTION_DOWN to 2, MotionEvent.ACTION_MOVE to 5, MotionEvent.ACTION_MOVE to 8, MotionEvent.ACTION_UP to 8)
            .forEach { (action, x) -> graffiti.graffitiView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * padW, padH + dy + (x - 5) * padW / 8, 0)) }
        fun press(v: View) { Thread.sleep(700); touch(v); FromTile.idle() }
        // 保存 on the untouched pad (its title dimmed) keeps nothing and the pad stays open; a stroke lights it, 删除 dims it again
        fun dimmed() = graffiti.titleText.alpha != 1f
        assertTrue(dimmed())
        FromTile.tap(graffiti.titleText); FromTile.idle(1000)
        assertFalse("保存 on an untouched pad closes it", pad.isFinishing)
        stroke(0f)
        assertFalse(dimmed())
        press(graffiti.secondFrame)
        assertTrue(dimmed() && graffiti.graffitiView.drawnPaths!!.isEmpty())
        // 字体颜色: three swatches (black, red, blue), the chosen one ringed; red, then blue, chosen by touch ink the next stroke
        val colors = pad.page<RCCreateSignFragment>().colorPop.binding
        val swatches = with(colors) { listOf(iconFirst, iconThird, iconSecond) }
        fun marked() = swatches.map { (it.drawable as BitmapDrawable).bitmap.let { b -> b.getPixel(b.width / 2, 1) ushr 24 != 0 } }
        press(graffiti.firstFrame)
        assertOnScreen(*swatches.toTypedArray())
        assertEquals(listOf(true, false, false), marked())
        listOf(colors.iconThird to "#F32C18", colors.iconSecond to "#4F8DFF").forEachIndexed { i, (swatch, ink) ->
            press(graffiti.firstFrame); press(swatch)
            assertEquals(swatches.map { it === swatch }, marked())
            stroke(i * padW / 4)
            assertEquals(Color.parseColor(ink), graffiti.graffitiView.drawnPaths!!.last().paint!!.color)
        }
        FromTile.tap(graffiti.titleText) // keep it
        FromTile.await { pad.isFinishing }
        shadowOf(signing).receiveResult(pad.intent, shadowOf(pad).resultCode, null)
        val signs = binding.secondList
        FromTile.await { (signs.adapter?.itemCount ?: 0) > 0 }
        FromTile.await { DataBindingUtil.getBinding<ImageBinding3>(signs.findViewHolderForAdapterPosition(0)?.itemView ?: return@await false)?.secondImage?.drawable != null }
        assertEquals(1, signs.adapter!!.itemCount) // the kept signature alone
        val row = signs.findViewHolderForAdapterPosition(0)!!.itemView
        assertOnScreen(row)
        FromTile.tap(row) // the signature onto the page
        FromTile.await { binding.signView.isShown && binding.signView.getMaxAndMinY() != null } // shown over the page
        // dragged by its middle onto page 1's picture, its middle at 30 % down the picture
        val pages = binding.firstList
        assertTrue("the page list (${pages.height} px) keeps most of the screen", pages.height > binding.root.height / 2)
        val page1 = DataBindingUtil.getBinding<SignBinding>(pages.findViewHolderForAdapterPosition(0)!!.itemView)!!
        FromTile.await { page1.iconView.drawable != null }
        fun picture() = RectF(page1.iconView.drawable.bounds).also { r ->
            page1.iconView.imageMatrix.mapRect(r)
            val at = IntArray(2).also(page1.iconView::getLocationInWindow); val over = IntArray(2).also(binding.signView::getLocationInWindow)
            r.offset(at[0] - over[0] + page1.iconView.paddingLeft + 0f, at[1] - over[1] + page1.iconView.paddingTop + 0f)
        }
        val sign = binding.signView.signBean!!
        val (signW, signH) = BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(sign.path, this) }.let { it.outWidth to it.outHeight }
        val scale = sign.floatArray!![0]
        val saved = BitmapFactory.decodeFile(sign.path).let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }
        listOf("#F32C18", "#4F8DFF").forEach { ink -> assertTrue("the saved signature carries $ink", saved.count { it == Color.parseColor(ink) } > 100) }
        pages.scrollBy(0, maxOf(0, (picture().top + picture().height() * 0.3f - pages.height / 2).toInt())); FromTile.idle() // scrolled to it if need be
        val pic = picture()
        val fromX = sign.floatArray!![2] + signW * scale / 2; val fromY = sign.floatArray!![5] + signH * scale / 2
        val toX = pic.centerX(); val toY = pic.top + pic.height() * 0.3f
        assertTrue("page 1's picture $pic holds the drop point ($toX, $toY) in the page list's view (${pages.width} x ${pages.height})",
            pic.contains(toX, toY) && toY < pages.height)
        val down = SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val f = minOf(i, 9) / 9f
            binding.signView.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30L, action, fromX + (toX - fromX) * f, fromY + (toY - fromY) * f, 0))
            Thread.sleep(30)
        }
        val placedAt = binding.signView.getMaxAndMinY()!!.let { (it[0] + it[1]) / 2 }
        assertEquals(toY, placedAt, 2f)
        // a tap beside it sets it on the page: it shows on page 1's picture
        val besideX = if (toX > binding.signView.width / 2) 10f else binding.signView.width - 10f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { binding.signView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), it, besideX, toY, 0)) }
        FromTile.idle(500)
        assertFalse("the sign is set on the page", binding.signView.isShown)
        assertEquals(listOf(1, 0), (0..1).map { page.pageAdapter.data[it].signs.size })
        assertTrue(page1.firstSign.isShown)
        val shown = IntArray(2).also(page1.firstSign::getLocationInWindow).let { RectF(it[0] + 0f, it[1] + 0f, it[0] + page1.firstSign.width + 0f, it[1] + page1.firstSign.height + 0f) }
        val over = IntArray(2).also(binding.signView::getLocationInWindow).let { at -> picture().apply { offset(at[0] + 0f, at[1] + 0f) } }
        assertTrue("page 1's signs ($shown) lie over its picture ($over)", shown.contains(over))
        assertOnScreen(binding.thirdText) // save
        FromTile.tap(binding.thirdText)
        val preview = FromTile.next(signing, "/app/pdfImagePreView")
        val records = ViewModelProvider(preview)[RecordViewModel::class.java].recordLiveData
        FromTile.await { records.value?.pdfConfig?.pdfPath?.let { File(it).exists() } == true }
        val images = Loader.loadPDF(File(records.value!!.pdfConfig.pdfPath)).use { pdf -> (0..1).map { PDFRenderer(pdf).renderImageWithDPI(it, 150f) } }
        // the stroke on page 1's white page about 30 % down it (its band 20-40 %), none on page 2; a member's pages carry no ad mark
        fun inked(page: Int, from: Int, to: Int) = images[page].let { image ->
            (0 until image.width step 2).sumOf { x -> (image.height * from / 100 until image.height * to / 100 step 2).count { y -> image.getRGB(x, y).let { (it shr 16 and 0xff) + (it shr 8 and 0xff) + (it and 0xff) < 600 } } } }
        val image = images[0]
        assertTrue("inked pixels of page 1 at 20-40 %: ${inked(0, 20, 40)}", inked(0, 20, 40) > 100 && inked(0, 20, 40) < image.width * image.height / 40)
        assertEquals(0, inked(0, 0, 15) + inked(0, 45, 100) + inked(1, 0, 100))
        assertEquals(listOf(1, 1), FromTile.pictures(File(records.value!!.pdfConfig.pdfPath)))
        assertFalse(records.value!!.pdfConfig.haveAdMask)
    }
}

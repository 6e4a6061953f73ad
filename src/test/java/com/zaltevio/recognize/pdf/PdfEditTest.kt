package com.zaltevio.recognize.pdf

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ConstraintListBinding
import app.ui.binding.SignBinding2
import app.ui.binding.SeekBarBinding
import app.ui.dialog.NameInputDialog
import androidx.recyclerview.widget.RecyclerView
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCPdfDirection
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.dialog.PdfAdjustDirectionDialog
import com.zaltevio.recognize.ui.dialog.InputPasswordDialog
import com.zaltevio.recognize.ui.dialog.PdfAdjustSizeDialog
import com.zaltevio.recognize.ui.dialog.SetPdfPwdDialog
import com.zaltevio.recognize.ui.fragment.RCPdfImagePreViewFragment
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.ShadowDexFile
import java.awt.image.BufferedImage
import java.io.File
import kotlin.random.Random

/**
 * Watermark, password, compress, rotate pages and page size: from the Tools-tab tile through the
 * picker, the PDF's pages open in the PDF preview (/app/pdfImagePreView) with the tile's tool, and the tool's choice
 * writes the record's PDF again on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfEditTest {
    @After
    fun end() = FromTile.end()

    private lateinit var preview: ContainerActivity

    /** Picks a one-page A4 PDF (blank, or with a photo of noise on its lower half) for [type]'s tile; the preview opens its tool. */
    private fun open(type: RCOcrType, photo: Boolean = false) {
        val main = FromTile.startApp()
        val pdf = File(FromTile.received, "form.pdf").also { f ->
            PDDocument().use { doc ->
                val page = PDPage(PDRectangle.A4).also(doc::addPage)
                if (photo) PDPageContentStream(doc, page).use {
                    val noise = BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).apply { val r = Random(1); for (x in 0 until 600) for (y in 0 until 800) setRGB(x, y, r.nextInt()) }
                    it.drawImage(LosslessFactory.createFromImage(doc, noise), 0f, 0f, page.mediaBox.width, page.mediaBox.height / 2)
                }
                doc.save(f)
            }
        }
        preview = FromTile.next(FromTile.pick(main, type, pdf), "/app/pdfImagePreView")
        FromTile.idle(500)
    }

    /**
     * The PDF the tool's choice writes (the preview's record, written again after the first writing on opening); its
     * page keeps its white ground (the test's password opens the locked one).
     */
    private fun written(choose: () -> Unit): File {
        val records = ViewModelProvider(preview)[RecordViewModel::class.java].recordLiveData
        FromTile.await { (records.value?.pdfConfig?.compressSize?.level1Size ?: 0) > 0 }
        val before = records.value!!.pdfConfig.pdfPath
        choose()
        FromTile.await { records.value!!.pdfConfig.pdfPath != before }
        return File(records.value!!.pdfConfig.pdfPath).also {
            assertTrue("dark share of the page: ${dark(it)}", dark(it) < 0.2)
            assertEquals(listOf(1), FromTile.pictures(it, "abc123")) // a member's page carries no ad mark
            assertFalse(records.value!!.pdfConfig.haveAdMask)
        }
    }

    /** The share of near-black pixels of the PDF's first page. */
    private fun dark(pdf: File): Double = Loader.loadPDF(pdf, "abc123").use { PDFRenderer(it).renderImage(0) }.let { image ->
        val pixels = (0 until image.width step 4).flatMap { x -> (0 until image.height step 4).map { y -> image.getRGB(x, y) } }
        pixels.count { (it shr 16 and 0xff) + (it shr 8 and 0xff) + (it and 0xff) < 120 }.toDouble() / pixels.size
    }

    private fun find(root: View, test: (View) -> Boolean): View? = if (test(root)) root else
        (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), test) } }

    /** A picture as drawn at 24 x 24 px, to tell one colour's or state's picture from another's. */
    private fun look(d: Drawable) = d.toBitmap(24, 24).let { b -> IntArray(24 * 24).also { b.getPixels(it, 0, 24, 0, 0, 24, 24) }.toList() }

    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    @Config(qualifiers = testing.PHONE)
    fun watermarkIsDrawnOverThePages() {
        open(RCOcrType.PdfWatermark)
        // the sheet's text opens its dialog (NameInputDialog): a typed text, 确定 under its word, puts it on the sheet
        val settings = DataBindingUtil.findBinding<SeekBarBinding>(sheet().findViewById(0x7f0905d7))!!
        testing.assertOnScreen(settings.valueText)
        Thread.sleep(700); testing.touch(settings.valueText); FromTile.idle()
        val text = (preview.supportFragmentManager.findFragmentByTag("edit_content") as NameInputDialog).binding
        text.editText.setText("Draft7"); FromTile.idle()
        testing.assertOnScreen(text.cancelText, text.confirmText)
        assertEquals(listOf("取消", "确定"), listOf(text.cancelText, text.confirmText).map { testing.words(it) })
        Thread.sleep(700); testing.touch(text.confirmText); FromTile.idle()
        assertEquals("Draft7", settings.valueText.text.toString())
        // the five text colours (black, white, blue, orange, red), each its own picture; the one touched is marked as chosen
        val colours = with(settings) { listOf(iconLeft, iconStop, iconRight, iconDown, iconPlay) }
        fun looks() = colours.map { look(it.drawable) }
        testing.assertOnScreen(*colours.toTypedArray())
        Thread.sleep(700); testing.touch(settings.iconRight); FromTile.idle()
        val blue = looks()
        Thread.sleep(700); testing.touch(settings.iconLeft); FromTile.idle()
        assertEquals(listOf(5, 5), listOf(blue.distinct().size, looks().distinct().size))
        assertNotEquals(blue[2], looks()[2]) // blue chosen, then black
        // the row's sixth slot (iconUp) shows a picture unlike the colours' and, as the text line, opens the text's dialog
        testing.assertOnScreen(settings.iconUp)
        assertFalse(look(settings.iconUp.drawable) in looks())
        Thread.sleep(700); testing.touch(settings.iconUp); FromTile.idle()
        val again = (preview.supportFragmentManager.findFragmentByTag("edit_content") as NameInputDialog).binding
        assertTrue(again !== text && again.root.isShown)
        assertEquals("Draft7", again.editText.text.toString())
        Thread.sleep(700); testing.touch(again.cancelText); FromTile.idle()
        val pdf = written { FromTile.tap(settings.root.findViewById<ViewGroup>(0x7f0905d7)!!.getChildAt(1)) } // the sheet's confirm
        val image = Loader.loadPDF(pdf).use { PDFRenderer(it).renderImage(0) }
        val marked = (0 until image.width step 4).sumOf { x -> (0 until image.height step 4).count { y -> image.getRGB(x, y) and 0xffffff != 0xffffff } }
        assertTrue("marked pixels: $marked", marked > 100)
        // and shown over the page's picture in the preview
        val list = (preview.page<RCPdfImagePreViewFragment>().binding as ConstraintListBinding).firstList
        val row = DataBindingUtil.getBinding<SignBinding2>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        FromTile.await { row.toolSign.drawable != null && row.watermarkView.isShown }
        fun inWindow(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val page = inWindow(row.toolSign).apply { val r = RectF(row.toolSign.drawable.bounds).also(row.toolSign.imageMatrix::mapRect); set(left + r.left.toInt(), top + r.top.toInt(), left + r.right.toInt(), top + r.bottom.toInt()) }
        assertTrue("the watermark (${inWindow(row.watermarkView)}) lies over the page's picture ($page)", !page.isEmpty && inWindow(row.watermarkView).contains(page))
    }

    @Test
    fun deepCompressionWritesASmallerPdf() {
        open(RCOcrType.PdfCompress, photo = true)
        val records = ViewModelProvider(preview)[RecordViewModel::class.java].recordLiveData
        val pdf = written { FromTile.tap(find(sheet()) { it is TextView && it.text.startsWith("深度压缩") }!!) }
        val original = records.value!!.pdfConfig.compressSize.level1Size // the pages' JPEG bytes at full quality
        assertTrue("${pdf.length()} < $original", pdf.length() < original)
    }

    /** The page size follows the pages (Auto) until one is chosen: the direction is kept in the record's PDF settings. */
    @Test
    fun landscapeIsKeptForThePages() {
        open(RCOcrType.PdfDirection)
        val dialog = preview.page<RCPdfImagePreViewFragment>().childFragmentManager.findFragmentByTag("adjust_direction") as PdfAdjustDirectionDialog
        // a user picks by the words the sheet shows
        val word = { w: String -> find(dialog.requireView()) { it is TextView && it.text == w }!! }
        written { FromTile.tap(word("横向")); FromTile.tap(word("确定")) }
        assertEquals(RCPdfDirection.Horizontal, ViewModelProvider(preview)[RecordViewModel::class.java].recordLiveData.value!!.pdfConfig.direction)
    }

    @Test
    @Config(qualifiers = testing.PHONE)
    fun theSetPasswordLocksThePdf() {
        open(RCOcrType.PdfEncrypt)
        val dialog = preview.page<RCPdfImagePreViewFragment>().childFragmentManager.findFragmentByTag("pwd_dialog") as SetPdfPwdDialog
        val pdf = written {
            dialog.dataBinding.inputSecond.setText("abc123"); dialog.dataBinding.inputFirst.setText("abc123")
            with(dialog.dataBinding) { testing.assertOnScreen(iconSecond, iconFirst, textLabelOne, textLabelTwo) } // the inputs' clear icons, 取消, 确定
            FromTile.tap(dialog.dataBinding.textLabelTwo)
        }
        assertThrows(InvalidPasswordException::class.java) { Loader.loadPDF(pdf).close() }
        assertTrue(Loader.loadPDF(pdf, "abc123").use { it.isEncrypted })
        // the password item again (PDF解密) asks for the password (the dialog once crashed as it opened): the right one clears it
        val menu = (preview.page<RCPdfImagePreViewFragment>().binding as ConstraintListBinding).secondList
        val item = (0 until menu.childCount).map { menu.getChildAt(it) }.first { testing.words(it) == "PDF解密" }
        testing.assertOnScreen(item)
        touch(item)
        val clear = (preview.page<RCPdfImagePreViewFragment>().childFragmentManager.findFragmentByTag("input_password") as InputPasswordDialog).dataBinding
        testing.assertOnScreen(clear.labelView, clear.actionView) // 取消, 确定
        touch(clear.actionView)
        assertEquals("密码不能为空", clear.hintView.text.toString())
        clear.inputView.setText("abc")
        touch(clear.actionView)
        assertEquals("密码错误", clear.hintView.text.toString())
        val open = written { clear.inputView.setText("abc123"); touch(clear.actionView) }
        assertFalse(Loader.loadPDF(open).use { it.isEncrypted })
    }

    private fun touch(view: View) {
        Thread.sleep(700); FromTile.idle(700); testing.touch(view); FromTile.idle()
    }

    @Test
    fun a5MakesA5Pages() {
        open(RCOcrType.PdfSize)
        val dialog = preview.page<RCPdfImagePreViewFragment>().childFragmentManager.findFragmentByTag("adjust_size") as PdfAdjustSizeDialog
        val list = dialog.dataBinding.listView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val a5 = (0 until list.childCount).map { list.getChildAt(it) }.first { find(it) { v -> v is TextView && v.text.contains("A5") } != null }
        assertTrue(find(list.getChildAt(0)) { it is TextView && it.visibility == View.VISIBLE && it.text == "自适应" } != null) // the Auto cell
        val pdf = written { FromTile.tap(a5); FromTile.tap(find(dialog.requireView()) { it is TextView && it.text == "确定" }!!) }
        val box = Loader.loadPDF(pdf).use { it.getPage(0).mediaBox }
        assertEquals(148f / 210f, box.width / box.height, 0.01f)
        assertEquals(148 * 72 / 25.4f, box.width, 1f) // 148 mm wide
    }
}

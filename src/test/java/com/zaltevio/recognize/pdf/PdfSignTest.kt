package com.zaltevio.recognize.pdf

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsStore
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile
import java.io.File

/**
 * Job 62 (signing): from the Tools-tab tile through the picker, the sign page (/app/setSign) opens the signature pad
 * (/app/createSign); the drawn signature is kept, placed on the page (a phone-sized screen, so the page list and the
 * sign view over it have room), and saving writes it into the record's PDF, which
 * opens in the PDF preview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfSignTest {
    @After
    fun end() = FromTile.end()

    @Test
    fun aDrawnSignatureIsWrittenIntoThePdf() {
        val main = FromTile.startApp()
        val pdf = File(FromTile.received, "contract.pdf").also { f -> PDDocument().use { it.addPage(PDPage(PDRectangle.A4)); it.save(f) } }
        val signing = FromTile.next(FromTile.pick(main, RCOcrType.PdfSign, pdf), "/app/setSign")
        val page = signing.page<RCSetSignFragment>()
        val binding = page.binding as SignPageBinding
        page.liveUser.value = SettingsStore.user // the member FromTile signs in (the app's live user was made at its start)
        FromTile.tap(binding.rootLayout) // create a signature
        val pad = FromTile.next(signing, "/app/createSign")
        val graffiti = pad.page<RCCreateSignFragment>().mDataBinding
        assertEquals(listOf("字体颜色", "字体大小", "撤销", "重做", "删除"),
            with(graffiti) { listOf(firstFrame, fourthFrame, fifthFrame, thirdFrame, secondFrame) }.map { (it.getChildAt(0) as TextView).text.toString() }) // the pad's tools' words
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 160f, MotionEvent.ACTION_MOVE to 280f, MotionEvent.ACTION_UP to 280f)
            .forEach { (action, x) -> graffiti.graffitiView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 40f + x / 4, 0)) }
        FromTile.tap(graffiti.titleText) // keep it
        FromTile.await { pad.isFinishing }
        shadowOf(signing).receiveResult(pad.intent, shadowOf(pad).resultCode, null)
        val signs = binding.secondList as RecyclerView
        FromTile.await { (signs.adapter?.itemCount ?: 0) > 0 }
        signs.measure(0, 0); signs.layout(0, 0, 1080, 300)
        FromTile.tap(signs.findViewHolderForAdapterPosition(0)!!.itemView) // the signature onto the page
        FromTile.await { binding.signView.isShown && binding.signView.getMaxAndMinY() != null } // shown over the page
        FromTile.tap(binding.thirdText) // save
        val preview = FromTile.next(signing, "/app/pdfImagePreView")
        val records = ViewModelProvider(preview)[RecordViewModel::class.java].recordLiveData
        FromTile.await { records.value?.pdfConfig?.pdfPath?.let { File(it).exists() } == true }
        val image = Loader.loadPDF(File(records.value!!.pdfConfig.pdfPath)).use { PDFRenderer(it).renderImageWithDPI(0, 150f) }
        // the stroke on a white page, above the app's mark at the page's foot
        val inked = (0 until image.width step 2).sumOf { x -> (0 until image.height * 17 / 20 step 2).count { y -> image.getRGB(x, y).let { (it shr 16 and 0xff) + (it shr 8 and 0xff) + (it and 0xff) < 600 } } }
        assertTrue("inked pixels: $inked (sign view ${binding.signView.width} x ${binding.signView.height})", inked > 100 && inked < image.width * image.height / 40)
    }
}

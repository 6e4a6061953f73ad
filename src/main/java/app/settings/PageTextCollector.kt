/*
 * Acts as a Pdfium render callback that saves each rendered page bitmap through
 * FileUtils.saveBitmap and stores the returned string in resultHolder, using an empty string when
 * that returns null; each later page overwrites the earlier value.
 */
package app.settings

import android.graphics.Bitmap
import com.solnero.pdfkits.pdfiumwraper.PdfiumDocument
import com.solnero.pdfkits.pdfiumwraper.PdfiumPagesRenderCallback
import com.zaltevio.recognize.utils.FileUtils
import kotlin.jvm.internal.Ref

class PageTextCollector(
    val resultHolder: Ref.ObjectRef<String>,
) : PdfiumPagesRenderCallback {

    override fun getBitmap(pageIndex: Int, width: Int, height: Int, scale: Double): Bitmap? = null
    override fun rendContine(): Boolean = true
    override fun rendEnd(): Boolean = true

    override fun rend(pageIndex: Int, page: Bitmap?): Boolean {
        page?.let { resultHolder.element = FileUtils.saveBitmap(it, true) ?: "" }
        return true
    }

    override fun rendStart(document: PdfiumDocument?): Boolean = false
}

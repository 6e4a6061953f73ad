/*
 * Combines the PDFs in pdfOptions, in list order, into one file named after name in the app's PDF
 * directory, and returns its path through pdfPath. Only the first entry is rendered with
 * PdfiumWraper to fill pdfCover, and errors there are ignored. Each source is opened with iText,
 * using its password when one is set, and all its pages are copied into a single output document.
 * Whether the merge worked is decided afterwards by checking that the output file exists and is
 * not empty.
 */
package com.zaltevio.recognize.model.repository.impl

import android.os.ParcelFileDescriptor
import android.text.TextUtils
import app.settings.PageTextCollector
import app.util.FontUtils as AppContext
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.FileUtils
import kotlin.jvm.internal.Ref
import java.io.File

suspend fun mergePdfOptions(
    pdfOptions: List<PdfOptions>?,
    name : String,
    pdfPath: Ref.ObjectRef<String>,
    pdfCover: Ref.ObjectRef<String>
){
    // Null or empty input fails at once, with the same code used for a failed merge.
    if (pdfOptions.isNullOrEmpty()){
        throw OcrException(20025)
    }
    val path = pdfOptions[0].path
    val pwd = pdfOptions[0].pwd
    try {
        var text: String? = ""
        val coverRef = Ref.ObjectRef<String>()
        coverRef.element = ""
        PdfiumWraper(AppContext.getAppContext()).also { renderer ->
            renderer.setDpi(180)
            renderer.renderPage(ParcelFileDescriptor.open(File(path),ParcelFileDescriptor.MODE_READ_ONLY), pwd, 0, PageTextCollector(coverRef))
            text = coverRef.element
        }
        text?.let {
            pdfCover.element = it
        }
    } catch (e: PdfPasswordException) {
        e.printStackTrace()
    } catch (e: Exception) {
    }
    //储存的pdf路径
    val mergePath = FileUtils.instance.getPdfDir().absolutePath+"/"+name+".pdf"
    // These are declared outside the try so the catch can close whatever was open when the
    // exception was thrown.
    var openMerge: PdfDocument? = null
    var openReader: PdfReader? = null
    try {
        val writer = PdfWriter(mergePath)
        val mergePdf = PdfDocument(writer)
        openMerge = mergePdf
        pdfOptions.forEach {
            var reader = if (TextUtils.isEmpty(it.pwd)) {
                PdfReader(it.path)
            }else{
                PdfReader(
                    it.path,/* 文件路径 */
                    com.itextpdf.kernel.pdf.ReaderProperties()
                        .setPassword(it.pwd!!.toByteArray())
                )
            }
            openReader = reader
            val writePdf = PdfDocument(reader)
            val list: MutableList<Int> = ArrayList(writePdf.numberOfPages - 1)
            // iText page numbers start at 1, so a 3-page source yields [1, 2, 3] and every page is
            // copied.
            for (j in 1..writePdf.numberOfPages) {
                list.add(j)
            }
            // Tagging and outlines are switched on in the target before copyPagesTo, so the copied
            // pages can keep that structure.
            if (writePdf.isTagged()){
                mergePdf.setTagged()
            }
            if (writePdf.hasOutlines()){
                mergePdf.initializeOutlines()
            }

            writePdf.copyPagesTo(list,mergePdf)
            writePdf.close()
        }
        mergePdf.close()
    } catch (e: Exception) {
        e.printStackTrace()
        runCatching { openReader?.close() }
        runCatching { openMerge?.close() }
        // The partial output is removed, so the check below throws OcrException(20025) instead of
        // returning a broken file.
        FileUtils.instance.deleteFile(mergePath)
    }
    if (!FileUtils.instance.isNonEmptyFile(mergePath)) {
        throw OcrException(20025)
    }
    pdfPath.element = mergePath
}

/*
 * Renders page 0 of the PDF through PdfiumWraper to fill pdfCover, then uses iText to write a
 * password-free copy into the app's PDF directory and reports its path through pdfPath. Errors
 * while getting the cover are swallowed so decryption still runs, and only the iText step can fail
 * the call.
 */
package com.zaltevio.recognize.model.repository.impl

import android.os.ParcelFileDescriptor
import app.settings.PageTextCollector
import app.util.FontUtils as AppContext
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.utils.FileUtils
import kotlin.jvm.internal.Ref
import java.io.File

suspend fun decryptPdf(
    path : String,
    pwd : String?,
    name: String,
    pdfPath: Ref.ObjectRef<String>,
    pdfCover: Ref.ObjectRef<String>
){
    try {
        var text: String? = ""
        val coverRef = Ref.ObjectRef<String>()
        coverRef.element = ""
        // coverRef is handed to the page callback, and whatever it holds after renderPage becomes
        // the cover value; it stays an empty string if the callback never sets it.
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
    val decryptPath = FileUtils.instance.getPdfDir().absolutePath+"/"+name+".pdf"
    // A null pwd throws NullPointerException here, outside both try blocks.
    val password = pwd!!
    //储存解密pdf
    try {
        val reader = PdfReader(
            path,/* 文件路径 */
            com.itextpdf.kernel.pdf.ReaderProperties()
                .setPassword(password.toByteArray())
        )
        val writer = PdfWriter(decryptPath)
        // Opening a reader and writer pair and then closing it writes the decrypted copy. If
        // PdfReader rejects the password, the partial file is deleted, AppException is raised and
        // pdfPath is left unchanged.
        val pdfDocument = PdfDocument(reader, writer)
        pdfDocument.close()
    } catch (e: Exception) {
        e.printStackTrace()
        FileUtils.instance.deleteFile(decryptPath)
        throw AppException("密码错误")
    }
    pdfPath.element = decryptPath
}

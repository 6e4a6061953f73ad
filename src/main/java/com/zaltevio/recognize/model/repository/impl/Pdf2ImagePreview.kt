package com.zaltevio.recognize.model.repository.impl

import android.os.ParcelFileDescriptor
import app.base.appContext
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import app.settings.PageSaver
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Renders every page of the PDF into an image in [destDir] for the preview.
 * Any failure is reported to the callback as a wrong password.
 */
fun pdf2ImagePreview(
    pdfPath: String?,
    password:String?,
    destDir: String,
    photoList: ArrayList<String>,
    block: ((Int) -> Unit)?
) {
    // No comment needed here.
    val targetPDF = File(pdfPath)
    val listener = Pdf2ImagePreviewCallback(
        photoList, block
    )

    // Page counter shared with the page saver.
    val pageIndex = Ref.IntRef()
    val targetPhotos = ArrayList<String>()
    // Use PdfiumWraper to support loading encrypted PDFs.
    val myPdfiumWraper = PdfiumWraper(appContext)

    try {
        with(myPdfiumWraper) {
            setDpi(180)
            // The saver gets the same wrapper that renders, plus the shared page counter and the
            // list it fills with saved paths.
            renderAllPage2(
                ParcelFileDescriptor.open(targetPDF, ParcelFileDescriptor.MODE_READ_ONLY),
                password,
                PageSaver(listener, pageIndex, destDir, targetPhotos, myPdfiumWraper)
            )
        }

    }
    catch (e: PdfPasswordException) {
        // Password errors and every other exception reach the callback with the same message, so
        // it cannot tell them apart.
        listener.onError("密码错误")
    }
    catch (e: Exception) {
        listener.onError("密码错误")
        // The stack trace is printed only for non-password failures.
        e.printStackTrace()
    }

}

package com.zaltevio.recognize.model.repository.impl

import android.os.ParcelFileDescriptor
import app.settings.PageTextCollector
import app.settings.PdfExporter
import app.util.FontUtils
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.utils.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref
import pdfpage.PageRange

/**
 * Renders the cover, then merges the selected pages into one new PDF; downloadFile is set only
 * when that PDF exists and is non-empty.
 */
private suspend fun renderCoverAndSplitPdf(
    path: String,
    pwd: String?,
    pageNumbers: List<Int>,
    downloadFile: Ref.ObjectRef<String?>,
    cover: Ref.ObjectRef<String>
) {
    // 封面渲染
    val sCover = try {
        val coverRef = Ref.ObjectRef<String>().apply {
            element = ""
        }
        val page = PageTextCollector(coverRef)
        PdfiumWraper(FontUtils.appContext).apply {
            // Page index 0 is rendered at 180 dpi, and the collector writes its result into
            // coverRef.
            setDpi(180)
            renderPage(
                ParcelFileDescriptor.open(
                    File(path),
                    ParcelFileDescriptor.MODE_READ_ONLY
                ), pwd, 0, page
            )
        }
        // This is "" if the collector stored nothing; only null (a failure) leaves cover
        // unchanged.
        coverRef.element
    } catch (e: PdfPasswordException) {
        // A password failure is printed; any other failure is dropped silently; both give null.
        e.printStackTrace()
        null
    } catch (e: Exception) {
        null
    }
    if (sCover != null) cover.element = sCover

    val sNewPdf =
        LocalHelper.makeTimestampName(RCOcrType.PdfSplit.des).let { name ->
            "${FileUtils.instance.pdfDir.absolutePath}${File.separator}$name.pdf"
        }

    try {

        PdfDocument(
            if (pwd == null) PdfReader(path)
            else PdfReader(path, ReaderProperties().setPassword(pwd.toByteArray()))
        ).let { pdfDocument ->
            // 把连续页码压缩成范围 比如 3 5 9 10 18 19 变成 3 5 9-10 18-19
            val ranges = mutableListOf<PageRange>()
            // start = 0 marks "no run yet", so the first page never flushes an empty range. Runs
            // break on any gap, so unsorted or repeated numbers give extra ranges.
            var count = 0
            var start = 0
            var prev = -1
            pageNumbers.forEach { pNum ->
                if (pNum == prev + 1) {
                    count++
                } else {
                    if (start != 0 && count != 0) {
                        ranges.add(PageRange(if (count == 1) start.toString() else "$start-${start + count - 1}"))
                    }
                    start = pNum
                    count = 1
                }
                prev = pNum
            }
            // 加入最后一段范围
            ranges.add(PageRange(if (count == 1) start.toString() else "$start-${start + count - 1}"))

            val listTempFile = mutableListOf<String>()
            // listTempFile is filled here and read back as the merge list, so the returned items
            // are closed first.
            PdfExporter(
                pdfDocument,
                FileUtils.instance.getSubCacheDir("splitPdf"),
                listTempFile
            ).exportSplit(ranges).forEach { it.close() }

            // Files are merged in listTempFile order, so output pages follow the order of ranges.
            PdfDocument(PdfWriter(sNewPdf)).let { outPdf ->

                listTempFile.forEach { fileName ->

                    PdfReader(fileName).let { `in` ->
                        PdfDocument(`in`).let { inPdf ->
                            val numOfPages = inPdf.numberOfPages
                            ArrayList<Int>(numOfPages - 1).apply {
                                // iText pages are 1-based, so every page 1..numOfPages is copied.
                                for (i in 1..numOfPages) add(i)
                            }.let { pages ->
                                if (inPdf.isTagged) outPdf.setTagged()
                                if (inPdf.hasOutlines()) outPdf.initializeOutlines()

                                inPdf.copyPagesTo(pages, outPdf)
                            }
                            inPdf.close()
                        }

                    }
                }

                // Temp files are deleted only on success; on an exception they stay in the cache.
                listTempFile.forEach { path ->
                    FileUtils.instance.deleteFile(path)
                }

                outPdf.close()
            }
            pdfDocument.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Removes the partial output, so the size check below fails and raises 20024.
        FileUtils.instance.deleteFile(sNewPdf)
    }

    FileUtils.instance.run { if (!isNonEmptyFile(sNewPdf)) throw OcrException(20024) }
    downloadFile.element = sNewPdf
}

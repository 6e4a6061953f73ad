package com.zaltevio.recognize.model.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.ReaderProperties
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ZipUtils
import java.io.File
import pdfparser.PdfPageProcessor

private suspend fun zipPdfPages(
    uniqueName: String,
    path: String,
    pwd: String?,
list: ArrayList<RCOcrResultBean>,
    ocrType : RCOcrType) {

    // The same base path names the image folder and, with ".zip" added, the archive.
    val sPdfExtractZip =
        "${FileUtils.instance.downloadDir.absolutePath}${File.separator}$uniqueName"

    // 先生成zip文件夹里的图片
    val files = try {
        PdfDocument(if (pwd == null) PdfReader(path)
        else PdfReader(path, ReaderProperties().setPassword(pwd.toByteArray()))).let { pdfDocument ->

            val imageExtractListener = LocalPicToPDF.ImageExtractListener(sPdfExtractZip)
            val processor = PdfPageProcessor(imageExtractListener)

            val count = pdfDocument.numberOfPages
            // iText page numbers run from 1 to count inclusive.
            for (i in 1..count)
                processor.processPage(pdfDocument.getPage(i))

            pdfDocument.close()
            imageExtractListener.paths
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        listOf<String>()
    }

    if (files.isEmpty()) throw OcrException(20023)

    // 压缩到 uniqueName.zip
    ZipUtils.zipFiles(files, "$sPdfExtractZip.zip")

    // 每个都加到结果集里 只有第一条带上zip路径
    var i = 0
    // index follows the position in files, so item 0 is the one holding the zip path.
    files.forEach { f ->
        list.add(RCOcrResultBean(ocrType,
            RCLangType.CHN_ENG, text = "", recReqFiles = if (i == 0) "$sPdfExtractZip.zip" else "",
            inputFile = f, outputFile = f, index = i))
        i++
    }
}

/*
 * Turns a chosen RCOcrType into the upload parameters for a conversion job and reports which file
 * type that job produces. fixUploadBean creates an RCUploadparBeanOld for the file name and fills
 * its password list. A single when then sets the task type, output extension and any per-task
 * extras such as picture quality, colors or file version. getFileType is a separate mapping that
 * covers fewer types. Types it does not list, such as CAD2Image or the translation types, fall
 * back to DOCX there even when fixUploadBean sets another extension.
 */
package com.zaltevio.recognize.model.bean

import android.text.TextUtils
import com.zaltevio.recognize.utils.FileUtils

/***
 *内含格式转换接口可能用权的方法
 */
object TransformInterfaceDataProvider {

    /**
     * 对于使用RCUploadparBeanOld  内的tasktype， fanyi_from， fanyi_to ， outputfileextension，做统一的整理
     */

    fun fixUploadBean(
        fileName: String,
        filePwd: String?,
        ocrType: RCOcrType,
        fanyiFrom: RCTranLangType? = null,
        fanyiTo: RCTranLangType? = null,
        conserveVersion: String? = null,
        newFileFormat: String? = null,

        ): RCUploadparBeanOld {

        var fileBean = RCUploadparBeanOld(filename = fileName)

        // TextUtils.isEmpty is true for both null and "", so the !! runs only on a non-empty
        // password, which becomes a one-element list.
        fileBean.fileopenpwd =
            if (TextUtils.isEmpty(filePwd)) arrayListOf<String>() else listOf(
                filePwd!!
            )

        when (ocrType) {
            RCOcrType.Pdf2Excel -> {
                fileBean.tasktype = TaskType.pdf2Excel
                fileBean.outputfileextension =
                    RCFileType.XLSX.suffix
                fileBean.parainfo = "pagecountperfile:1"
            }
            RCOcrType.Pdf2PPT -> {
                fileBean.tasktype = TaskType.pdf2PPT
                fileBean.outputfileextension =
                    RCFileType.PPTX.suffix
            }
            RCOcrType.Pdf2Image -> {
                fileBean.tasktype = TaskType.pdf2Image
                fileBean.outputfileextension =
                    RCFileType.PNG.suffix
                fileBean.picturequality = "High"
            }
            RCOcrType.Pdf2Txt -> {
                fileBean.tasktype = TaskType.pdf2Txt
                fileBean.outputfileextension =
                    RCFileType.TXT.suffix
            }
            RCOcrType.Pdf2Html -> {
                fileBean.tasktype = TaskType.pdf2Html
                fileBean.outputfileextension =
                    RCFileType.HTML.suffix
            }
            RCOcrType.Word2Pdf -> {
                fileBean.tasktype = TaskType.word2Pdf
                fileBean.outputfileextension =
                    RCFileType.PDF.suffix
            }
            RCOcrType.Ppt2Pdf -> {
                fileBean.tasktype = TaskType.ppt2Pdf
                fileBean.outputfileextension =
                    RCFileType.PDF.suffix
            }
            RCOcrType.Excel2Pdf -> {
                fileBean.tasktype = TaskType.excel2Pdf

                fileBean.outputfileextension =
                    RCFileType.PDF.suffix
            }

            // Every translation type requires both fanyiFrom and fanyiTo, or the !! throws a
            // NullPointerException. PDF input is turned into docx, and any other input keeps the
            // extension that FileUtils.getFileExtension returns for its name.
            RCOcrType.DocumentsTranslate, RCOcrType.PdfTranslate, RCOcrType.ExcelTranslate, RCOcrType.PPTTranslate, RCOcrType.TXTTranslate -> {
                fileBean.tasktype = TaskType.translate
                fileBean.fanyi_from = fanyiFrom!!.value
                fileBean.fanyi_to = fanyiTo!!.value
                if (FileUtils.isPdfFile(fileName)) {
                    fileBean.outputfileextension =
                        RCFileType.DOCX.suffix
                } else {
                    fileBean.outputfileextension = FileUtils.getFileExtension(fileName)
                }
            }
            // The audio and video types need only fanyiFrom; fanyiTo is ignored here and the
            // output is always txt.
            RCOcrType.VideoVoice2Text, RCOcrType.VideoVoiceTranslate, RCOcrType.ImportAudio2Translate, RCOcrType.ImportAudio2Text -> {
                fileBean.tasktype = TaskType.voice2Text
                fileBean.outputfileextension =
                    RCFileType.TXT.suffix
                fileBean.fanyi_from = fanyiFrom!!.value
            }
            // The CAD and OFD cases set literal extension strings rather than RCFileType suffixes.
            RCOcrType.PDF2CAD -> {
                fileBean.tasktype = TaskType.pdf2cad
                fileBean.outputfileextension =
                    "dwg"
            }
            RCOcrType.CAD2PDF -> {
                fileBean.tasktype = TaskType.cad2pdf
                fileBean.outputfileextension =
                    "pdf"
                fileBean.picturebackcolor = "white"
                fileBean.pictureforecolor = "colorful"
            }
            RCOcrType.CAD2Image -> {
                fileBean.tasktype = TaskType.cad2jpg
                fileBean.outputfileextension =
                    "jpg"
                fileBean.picturequality = "High"
                fileBean.picturebackcolor = "white"
                fileBean.pictureforecolor = "colorful"
            }
            RCOcrType.OFD2PDF -> {

                fileBean.tasktype = TaskType.ofd2pdf
                fileBean.outputfileextension =
                    "pdf"
            }
            RCOcrType.OFD2Image -> {
                fileBean.tasktype = TaskType.ofd2img

                fileBean.outputfileextension =
                    "jpg"
            }
            // When conserveVersion or newFileFormat is null, the fixed version string and the
            // uppercase "DWG" are used instead.
            RCOcrType.CADChangeVersion -> {
                fileBean.tasktype = TaskType.cad2ver
                fileBean.fileversion =
                    conserveVersion ?: "AutoCAD 2013/2014/2015/2016/2017"
                fileBean.outputfileextension = newFileFormat ?: "DWG"
            }
            else -> {
                fileBean.tasktype = TaskType.ocr
                fileBean.outputfileextension = RCFileType.DOCX.suffix
                fileBean.fileversion = "1"

            }
        }

        return fileBean
    }

    /**
     * 根据识别类型返回输出文件类型
     */
    fun getFileType(ocrType: RCOcrType): RCFileType {
        // Pdf2Image maps to PNG, matching the PNG suffix fixUploadBean sets. CAD2PDF and OFD2PDF
        // map to PDF. Any other type yields DOCX.
        return when (ocrType) {
            RCOcrType.Pdf2Txt -> RCFileType.TXT
            RCOcrType.Pdf2Excel -> RCFileType.XLSX
            RCOcrType.Pdf2Html -> RCFileType.HTML
            RCOcrType.Pdf2PPT -> RCFileType.PPTX
            RCOcrType.Pdf2Image -> RCFileType.PNG
            RCOcrType.Word2Pdf, RCOcrType.Ppt2Pdf, RCOcrType.Excel2Pdf -> RCFileType.PDF
            RCOcrType.CAD2PDF -> RCFileType.PDF
            RCOcrType.OFD2PDF -> RCFileType.PDF
            else -> {
                RCFileType.DOCX
            }
        }
    }
}

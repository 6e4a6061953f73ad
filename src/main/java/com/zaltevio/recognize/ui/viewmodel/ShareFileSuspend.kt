/*
 * Turns a saved recognition record into one shareable file path and hands that path to the
 * caller's callback. The record's stored OCR results are loaded first, and then the record's
 * ocrType picks the branch. Depending on the branch, the path is an existing download, a cached or
 * newly built PDF, or a text file written from the recognized content. The callback runs at most
 * once. It is skipped when the needed path or text is missing, and in that case some branches post
 * an error code or show a toast instead.
 */
package com.zaltevio.recognize.ui.viewmodel

import android.text.TextUtils
import java.util.Arrays
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.utils.FileUtils
import file.FileChecks
import pdf.util.PdfUtils
import java.io.File

/**
 * 帮助转换使用suspend[shareFileSuspend]
 * @receiver RecordViewModel
 * @param recordBean RCOcrRecordBean
 * @param b Function1<String, Unit>
 */
suspend fun RecordViewModel.shareFileSuspend(recordBean: RCOcrRecordBean, b: (String) -> Unit) {
    // The results are attached to the bean before the dispatch, so every branch that reads
    // ocrResult works on the stored results for this record id.
    val ocrResults = localRepository.getOcrResults(recordBean.id)
    recordBean.ocrResult = ocrResults
    when (recordBean.ocrType) {
        RCOcrType.CameraTranslate -> {
            var filePath = FileUtils.instance.getShareFilePath(".txt", recordBean.recordName)
            // The `!!` throws if the record has no first result, so a translate record must hold
            // at least one result with translated text.
            FileUtils.instance.writeText(File(filePath), recordBean.firstResult!!.translateContent, false)
            b.invoke(filePath)
        }
        RCOcrType.Pdf2Image,
        RCOcrType.Pdf2Excel,
        RCOcrType.Pdf2Word,
        RCOcrType.Pdf2PPT,
        RCOcrType.Pdf2Txt,
        RCOcrType.Pdf2Html,   //PDF转Html
        RCOcrType.CAD2Image,
        RCOcrType.CAD2PDF,
        RCOcrType.CADChangeVersion,
        RCOcrType.PDF2CAD,
        RCOcrType.OFD2PDF,
        RCOcrType.OFD2Image,
        RCOcrType.Image2Word,
        RCOcrType.Image2Excel,
        RCOcrType.ImportAudio2Text,
        RCOcrType.ImportAudio2Translate,
        RCOcrType.VideoVoice2Text,
        RCOcrType.VideoVoiceTranslate,
        RCOcrType.DocumentsTranslate, //文档类翻译
        RCOcrType.PdfTranslate, // PDF翻译
        RCOcrType.ExcelTranslate, // Excel翻译
        RCOcrType.PPTTranslate, // PPT翻译
        RCOcrType.TXTTranslate, // txt翻译
        RCOcrType.PdfDecryption, // PDF解密
        RCOcrType.PdfSplit, // PDF拆分
        RCOcrType.PdfMerge, // PDF合并
        RCOcrType.PdfExtractImage, // PDF提取图片
        RCOcrType.FuzzyFaceRepair,
        RCOcrType.PaintBlackAndWhitePhoto,
        RCOcrType.OldPhotoRepair,
        RCOcrType.PhotoZoomPro -> {

           // Remote conversion and repair types share the already downloaded result file as is.
           // When that path is null or empty, an error string resource is posted and the callback
           // is not called.
           val filePath = recordBean.firstResult?.downloadFile
            if(TextUtils.isEmpty(filePath)){
                errorCode.postValue(R.string.toast_doc_download_fail)
            }else{
                b.invoke(filePath!!)
            }

        }
        RCOcrType.CameraScan,
        RCOcrType.ErasePage,
        RCOcrType.PhotoScan,
        RCOcrType.TestPaperScan,
        RCOcrType.NoteScan,
        RCOcrType.BillScan,
        RCOcrType.ContractScan -> {
            val imageList = mutableListOf<String?>()
            recordBean.ocrResult.forEach {
                imageList.add(it.displayImage)
            }
            // Camera scans and erase-page records reuse a PDF path that is already stored. The
            // other scan types always go through picToPDF, whatever pdfConfig holds.
            if(RCOcrType.CameraScan==recordBean.ocrType || RCOcrType.ErasePage == recordBean.ocrType){
                if(TextUtils.isEmpty(recordBean.pdfConfig.pdfPath)){
                    picToPDF(recordBean,b)
                }else{
                    b.invoke(recordBean.pdfConfig.pdfPath!!)
                }
            }else {
                picToPDF(recordBean, b)
            }
        }
        RCOcrType.PicToPDF -> {
            if(TextUtils.isEmpty(recordBean.pdfConfig.pdfPath)){
                // A PDF is built from the loaded results only when no PDF path is stored yet.
                // Otherwise the stored path is shared.
                val pdfPath = LocalPicToPDF.images2Pdf(ocrResults, recordBean.pdfConfig, recordBean.recordName)
                b.invoke(pdfPath)
            }else {
                b.invoke(recordBean.pdfConfig.pdfPath!!)
            }
        }
        RCOcrType.PapersIdForeground,
        RCOcrType.PagersDriving,
        RCOcrType.PagersDriver,
        RCOcrType.PapersIdBackground,
        RCOcrType.PagersPassport,
        RCOcrType.PagersBankCard,
        RCOcrType.PagersBusiness -> {
            val pdfPath = recordBean.pdfConfig.pdfPath
            var bean = recordBean
            // A cached PDF is reused only if its path is non-empty and the file still exists on
            // disk. The return leaves the whole function, so nothing below it runs.
            if(!TextUtils.isEmpty(pdfPath) && FileChecks.fileExists(pdfPath!!)){
                b.invoke(pdfPath!!)
                return
            }
            var a4ImagePath = recordBean.a4Image.imagePath
            // If the A4 composite image is missing from the record or from disk, createA4 is
            // called. Its returned bean is used for the PDF settings, with recordBean kept when it
            // returns null, and the image path is then read again.
            if(TextUtils.isEmpty(a4ImagePath) || !FileChecks.fileExists(a4ImagePath!!)) {
                bean = createA4(recordBean.ocrResult, recordBean) ?: recordBean
                a4ImagePath = recordBean.a4Image.imagePath
            }
            // The single A4 image is wrapped as a one-item list, since the PDF builder takes a
            // list of image paths.
            val asList = Arrays.asList(a4ImagePath)
            val invoke =
                LocalPicToPDF.imagePathList2Pdf(
                    asList, bean.pdfConfig,
                    bean.recordName, null
                )
            // The new PDF path is saved with the record, so the next share of this record takes
            // the fast path above.
            bean.pdfConfig.pdfPath = invoke
            localRepository.saveRecord(bean)
            b.invoke(invoke)
        }
        RCOcrType.PdfSize,
        RCOcrType.PdfCompress,
        RCOcrType.PdfEncrypt,
        RCOcrType.PdfDirection,
        RCOcrType.PdfWatermark,
        RCOcrType.PdfSign,
        RCOcrType.Word2Pdf,
        RCOcrType.Ppt2Pdf,
        RCOcrType.Excel2Pdf-> {
            // For PDF tool types, a stored PDF path comes first, then the first result's download
            // file. If both are missing, an empty string is passed to the callback.
            if(TextUtils.isEmpty(recordBean.pdfConfig.pdfPath)){
                val invoke =  recordBean.firstResult?.downloadFile ?:""
                b.invoke(invoke)
            }else {
                b.invoke(recordBean.pdfConfig.pdfPath!!)
            }
        }
        RCOcrType.ImportImageOcr, // 导入图片OCR
        RCOcrType.HandWriteOcr, // 手写识别
        RCOcrType.CameraWords, // 相机识字
        RCOcrType.OCR_CAI_PIN,
        RCOcrType.OCR_DIBIAO,
        RCOcrType.OCR_NET_IMAGE_TEXT,
        RCOcrType.OCR_SHANG_BIAO,
        RCOcrType.OCR_HCP,
        RCOcrType.OCR_CZCP,
        RCOcrType.OCR_DEFP,
        RCOcrType.OCR_ZZS,
        RCOcrType.OCR_CST_FP,
        RCOcrType.OCR_CX,
        RCOcrType.OCR_CP,
        RCOcrType.OCR_DCP,
        RCOcrType.OCR_VIN,
        RCOcrType.NumberOcr -> { // 数字识别
             // The text of every result is joined in order with no separator. For example, pages
             // reading "ab" and "cd" produce "abcd" in the shared .txt file.
             var resultTxt = StringBuilder()
            recordBean.ocrResult.forEach {
                resultTxt.append(it.textContent)
            }
            val filePath = FileUtils.instance.getShareFilePath(".txt",recordBean.recordName)
            FileUtils.instance.writeText(File(filePath),resultTxt.toString(),false)
            b.invoke(filePath)
        }
        RCOcrType.UniversalRecognition,
        RCOcrType.FlowersRecognition,
        RCOcrType.PlantRecognition, // 万物识别 植物
        RCOcrType.AnimalsRecognition,
        RCOcrType.FruitsRecognition,
        RCOcrType.VegetablesRecognition -> {

            // Nothing is shared when recognitionResultString is null. Otherwise the repository
            // writes that string into a system-share .txt file and passes back its path.
            recordBean.recognitionResultString?.run {
                val rcShareBean = localRepository.createShareFile(recordBean.recordName, RCShareType.SYSTEM,this,".txt")
                b.invoke(rcShareBean.path)
            }
        }
        RCOcrType.GeneralStatistics,
        RCOcrType.AreaMeasureAuto,
        RCOcrType.AreaMeasure,
        RCOcrType.GeneralSquareStatistics,
        RCOcrType.GeneralCircleStatistics,
        RCOcrType.SteelTubeCount,       // 钢管计数
        RCOcrType.SquareTubeCount,      // 方管计数
        RCOcrType.OvalTubeCount,        // 椭圆管计数
        RCOcrType.RebarCount,           //钢筋计数
        RCOcrType.RoundBuckleCount,     //圆扣计数
        RCOcrType.FrogCount,//青蛙夹计数
        RCOcrType.QuickReleaseFrameCount,//快拆架计数
        RCOcrType.ImageCount-> {
            // Counting types share only the first result's textContent. The `!!` throws if there
            // are no results.
            val filePath = FileUtils.instance.getShareFilePath(".txt",recordBean.recordName)
            FileUtils.instance.writeText(File(filePath),recordBean.firstResult!!.textContent,false)
            b.invoke(filePath)
        }
        RCOcrType.ClickCount-> {
            val filePath = FileUtils.instance.getShareFilePath(".txt",recordBean.recordName)
            FileUtils.instance.writeText(File(filePath),recordBean.firstResult!!.textContent,false)
            b.invoke(filePath)
        }
        RCOcrType.CommonLifeCount, // 民用计数
        RCOcrType.ConstructionSiteCommonCount->{// 工地常用
            val filePath = FileUtils.instance.getShareFilePath(".txt",recordBean.recordName)
            FileUtils.instance.writeText(File(filePath),recordBean.firstResult!!.textContent,false)
            b.invoke(filePath)
        }
        RCOcrType.PdfJc,
        RCOcrType.PdfPb,
        RCOcrType.PdfOcr->{
            // The PDF text types use realTimeText instead of textContent, joined across all
            // results with no separator.
            val resultTxt = StringBuilder()
            recordBean.ocrResult.forEach {
                resultTxt.append(it.realTimeText)
            }
            val filePath = FileUtils.instance.getShareFilePath(".txt",recordBean.recordName)
            FileUtils.instance.writeText(File(filePath),resultTxt.toString(),false)
            b.invoke(filePath)
        }
        RCOcrType.WaterCamera->{
            // Watermark-camera records share the image file directly. A missing image shows a
            // toast and skips the callback.
            if(TextUtils.isEmpty(recordBean.firstResult?.displayImage)){
                PdfUtils.showToast("文件不存在")
            }else {
                b.invoke(recordBean.firstResult?.displayImage!!)
            }
        }
        else -> {
        }
    }
}

package com.zaltevio.recognize.model.repository.impl

import android.util.Log
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrConvert
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.TransformInterfaceDataProvider
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import app.settings.OcrRecordRepository
import app.settings.ScanProcessor
import repository.OcrResultApi
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID

class OcrRepositoryImpl : BaseRepository(), OcrResultApi {

    private val ocrService: OcrApi = NetworkManager.instance.getOcrService()
    private val apiService2: QuickToolApi = NetworkManager.instance.getOCRService2()

    private val photoRepairApi: ObjectRecognitionApi = NetworkManager.instance.getRetrofit()
        .create(ObjectRecognitionApi::class.java)

    private val fileService: OcrRecordRepository = OcrRecordRepository.INSTANCE

    private val bitmapSaver: ScanProcessor = ScanProcessor.INSTANCE


    /*
     * Local PDF operations run directly; every other type is uploaded in parts,
     * polled until the remote task succeeds, downloaded and post-processed.
     */
    override suspend fun quickTransform(
        path: String,
        pwd: String?,
        ocrType: RCOcrType,
        uniqueName: String,
        preLang: RCTranLangType?,
        postLang: RCTranLangType?,
        pageList: List<Int>?,
        myInputs: List<PdfOptions>?,
        fileVersion: String?,
        outputFileExtension: String?,
        block: ((Int) -> Unit)?
    ): List<RCOcrResultBean> {
        // The password itself is never logged, only "***" when one is given.
        Log.d(
            "OcrRepositoryImpl",
            "quickTransform() called with: path = $path, pwd = ${pwd?.let { "***" }}, ocrType = $ocrType, uniqueName = $uniqueName, preDocumentTranslateLanguage = $preLang, postDocumentTranslateLanguage = $postLang, pageNumbers = $pageList, pdfOptions = $myInputs, fileversion = $fileVersion, outputfileextension = $outputFileExtension, block = $block"
        )

        // These defaults reach the fallback result when a branch leaves them unset. For example,
        // the extract and image branches never set filePath.
        val resultList = ArrayList<RCOcrResultBean>()
        var downUrl: String? = null
        var tasktag = ""
        var outFileName = ""
        var ocrResultPath = ""
        var filePath = ""

        when (ocrType) {
            RCOcrType.Pdf2Image -> {
                val imageDir = FileUtils.instance.getDownloadDir().absolutePath + File.separator +uniqueName
                val imgList = ArrayList<String>()
                // ioExecute must finish before the method continues, because the results collected
                // inside decide whether the fallback bean is built.
                ioExecute{
                    resultList.addAll(
                        PDFExt.instance.pdf2Image(
                            path,
                            pwd,
                            imageDir,
                            imgList,
                            block,
                            ocrType
                        )
                    )
                }
            }
            RCOcrType.PdfDecryption -> {
                ioExecute {
                    filePath = PDFExt.instance.pdfDecryption(
                        path,
                        pwd,
                        FileUtils.instance.pdfDecryptDir,
                        uniqueName
                    )
                    outFileName = File(filePath).name
                }
            }
            RCOcrType.PdfSplit -> {
                ioExecute {
                    filePath = PDFExt.instance.pdfSplit(path, pwd, pageList, FileUtils.instance.pdfDecryptDir.path)
                    outFileName = File(filePath).name
                }
            }
            RCOcrType.PdfExtractImage -> {
                ioExecute {
                    resultList.addAll(
                        PDFExt.instance.pdfExtractImg(
                            path,
                            pwd,
                            FileUtils.instance.pdfDecryptDir,
                            uniqueName,
                            ocrType
                        )
                    )
                }
            }
            RCOcrType.PdfMerge -> {
                ioExecute {
                    filePath = PDFExt.instance.pdfMerge(
                        myInputs,
                        PDFExt.instance.getPdfMergePath(uniqueName)
                    )
                    outFileName = File(filePath).name
                }
            }
            else -> {
                val file = File(path)
                val partFiles = if (ocrType == RCOcrType.VideoVoice2Text || ocrType == RCOcrType.VideoVoiceTranslate) {
                    // 用ffmpeg提取音轨，转成16k单声道mp3
                    val mp3Path = File(FileUtils.instance.getAudioDir(), "${UUID.randomUUID()}.mp3").absolutePath
                    // -vn drops the video stream, so only audio goes into the mp3.
                    val cmd = arrayOf("ffmpeg", "-i", path, "-f", "mp3", "-ab", "16k", "-ac", "1", "-vn", mp3Path)
                    // This stays false unless ffmpeg returns exit code 0, so a failed or thrown
                    // conversion ends in OcrException(20014).
                    var convertSuccess = false
                    ioExecute {
                        convertSuccess = RxFFmpegInvoke.getInstance().runCommand(cmd, null) == 0
                    }
                    if (!convertSuccess) {
                        throw OcrException(20014)
                    }
                    // 209715200 bytes is 200 × 1024 × 1024.
                    val mp3File = File(mp3Path)
                    // 转码后的文件不能超过200MB
                    if (mp3File.length() > 209715200L) {
                        throw OcrException(20015)
                    }
                    // For video types the transcoded mp3 is split and uploaded instead of the
                    // source file.
                    fileService.splitFile(mp3File)
                } else {
                    fileService.splitFile(file)
                }
                // 上传后执行OCR服务
                val uploadBean = TransformInterfaceDataProvider.fixUploadBean(
                    FileUtils.instance.getFileExtension(file.name),
                    pwd,
                    ocrType,
                    preLang,
                    postLang,
                    fileVersion,
                    outputFileExtension
                )
                val uploadPoint = ocrService.uploadParams(uploadBean.toRequestBody())
                // Progress steps through 10 after params upload, 50 after parts, 80 after the
                // download query, 90 after saving, and 100 at the end.
                block?.invoke(10)

                tasktag = uploadPoint.tasktag
                // Destructuring follows component order (taskId, taskKey, taskIndex).
                // uploadFilePart takes taskIndex before taskKey.
                val (taskId, taskKey, taskIndex) = uploadPoint
                partFiles.forEachIndexed { index, part ->
                    val body = part.asRequestBody("application/octet-stream".toMediaType())
                    safeApiCall {
                        // Each part is sent with its zero-based index and the total part count.
                        ocrService.uploadFilePart(partFiles.size, taskId, taskIndex, taskKey, index, body)
                    }
                }
                block?.invoke(50)

                //状态接口轮询：前4次每2秒一次，第5到10次每3秒一次，之后每5秒一次
                var count = 1
                var convert: RCOcrConvert? = null
                // This loop has no attempt limit. It ends only when the task succeeds or a
                // response carries a code other than 20000. A failed query is logged and retried,
                // and `convert` keeps the last response received.
                while (true) {
                    val delayTime = when (count) {
                        in 1..4 -> 2000L
                        in 5..10 -> 3000L
                        else -> 5000L
                    }

                    try {
                        convert = ocrService.queryTask(taskId, 0)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    val current = convert
                    if (current != null && current.isSuccess()) {
                        break
                    }
                    if (current != null) {
                        val code = current.code
                        // A response that is not yet successful but has code 20000 means keep
                        // polling. Any other code aborts with ApiException.
                        if (code != 20000) {
                            throw ApiException(current.requestUrl, code, current.message)
                        }
                    }
                    // The delay comes after the check, so the first query runs straight after
                    // upload. The schedule is 4 × 2 s plus 6 × 3 s, which is 26 s of waiting, then
                    // 5 s per round.
                    count++
                    delay(delayTime)
                }

                val download = safeApiCall { ocrService.downResultFile(taskId) }
                block?.invoke(80)

                downUrl = download.downurl
                filePath = handlerDownload(downUrl, uniqueName)

                block?.invoke(90)

                if (ocrType == RCOcrType.Pdf2Html) {
                    val file = File(filePath)
                    // The directory is a sibling of the downloaded file, named after it without
                    // its extension.
                    val basePathFile = File(
                        file.parent!! + "/" + FileUtils.instance.getFileNameWithoutExtension(
                            filePath
                        )
                    )
                    ioExecute {
                        ocrResultPath = PDFExt.instance.mergeHtml(file.path, basePathFile.path)
                    }

                } else if (ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf || ocrType == RCOcrType.Excel2Pdf) {
                    // These conversions fill resultList themselves, so the fallback bean below is
                    // skipped whenever pdfToOffice returns anything.
                    resultList.addAll(
                        pdfToOffice(
                            ocrType,
                            filePath,
                            pwd,
                            uniqueName
                        )
                    )
                } else if (ocrType == RCOcrType.CAD2Image || ocrType == RCOcrType.OFD2Image) {
                    ioExecute {
                        ocrResultPath = PDFExt.instance.getimages(
                            filePath,
                            FileUtils.instance.ofdDecryptDir
                        )
                    }
                }
            }
        }
        // A single summary bean is added only when no branch produced results.
        if (resultList.isEmpty()) {
            val bean = RCOcrResultBean(
                ocrType,
                null,
                TransformInterfaceDataProvider.getFileType(ocrType),
                "",
                null,
                null,
                tasktag,
                downUrl,
                filePath,
                ocrResultPath,
                false,
                path,
                outFileName
            )
            // Only non-null languages are copied, so the bean's own defaults remain otherwise.
            preLang?.let { bean.tranLangType = it }
            postLang?.let { bean.translateLangType = it }
            resultList.add(bean)
        }
        block?.invoke(100)
        return resultList

    }
}

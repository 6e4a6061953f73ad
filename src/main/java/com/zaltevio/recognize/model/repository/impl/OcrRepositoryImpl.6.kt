package com.zaltevio.recognize.model.repository.impl

import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.settings.ScanProcessor
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCOcrConvert
import com.zaltevio.recognize.model.bean.RCOcrFileDownload
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.TransformInterfaceDataProvider
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import java.io.File
import kotlinx.coroutines.delay
import o0Oo00o.o00000O0_2
import okhttp3.OooOOOO_2
import repository.OcrResultApi

class OcrRepositoryImpl(
    private val ocrService: OcrApi,
    private val apiService2: QuickToolApi,
    private val bitmapSaver: ScanProcessor,
    private val photoRepairApi: ObjectRecognitionApi
) : BaseRepository(), OcrResultApi {

    override suspend fun ofd2pdf(filepath: String): RCOcrResultBean {
        val file = File(filepath)
        val files = bitmapSaver.splitFile(file)
        // 上传
        val fileName = file.name
        val rcUploadBean = TransformInterfaceDataProvider.fixUploadBean(FileUtils.createTempFileName(fileName), null, RCOcrType.OFD2PDF)
        // speedUploadCode identifies this job for every part upload, the conversion polling and
        // the final download.
        val (speedUploadCode, fileMd5, uploadPoint) = apiService2.fetchUploadPoint(rcUploadBean.toRequestBody())
        files.forEachIndexed { index, item ->
            val mediaType = o00000O0_2.OooO00o_2.OooO0O0("application/octet-stream")
            val body = OooOOOO_2(item, mediaType)
            apiCall {
                // Parts are sent in split order with a zero-based index and the total count, e.g.
                // 0..2 of 3.
                apiService2.uploadFilePart(body, speedUploadCode, fileMd5, uploadPoint, index, files.size)
            }
        }
        // 2.转换
        var converRet: RCOcrConvert? = null
        var retryCount = 1
        // Poll until the conversion succeeds; any code other than 20000 aborts
        while (true) {
            // Waits 2 s after polls 1–4, 3 s after polls 5–10, then 5 s. Ten failed polls
            // therefore wait 4×2 + 6×3 = 26 s in total.
            val delayMillis = when (retryCount) {
                in 1..4 -> 2000L
                in 5..10 -> 3000L
                else -> 5000L
            }
            try {
                converRet = apiService2.getConvertResult(speedUploadCode, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            if (converRet?.isSuccess() == true) {
                break
            }
            // converRet is never cleared, so if a poll throws, the previous response decides
            // again. If the very first poll throws, it stays null and polling continues.
            converRet?.let {
                val code = it.code
                if (code != 20000) {
                    throw ApiException(it.requestUrl, code, it.message)
                }
            }
            retryCount++
            delay(delayMillis)
        }
        val download: RCOcrFileDownload = apiCall {
            apiService2.downloadConverted(speedUploadCode)
        }

        val pdfFileUrl = download.downurl
        val fileNamSave = LocalHelper.makeTimestampName(RCOcrType.OFD2PDF.des)
        // 下载转换后的文档到本地
        val fileSavePath = handlerDownload(pdfFileUrl, fileNamSave)
        // text stays empty because the result is a file; localFilePath is the OFD input and result
        // is the saved PDF path.
        return RCOcrResultBean(
            ocrType = RCOcrType.OFD2PDF,
            rcFileType = RCFileType.PDF,
            text = "",
            SpeedUploadCode = speedUploadCode,
            localFilePath = filepath,
            downurl = pdfFileUrl,
            result = fileSavePath,
        )
    }

}

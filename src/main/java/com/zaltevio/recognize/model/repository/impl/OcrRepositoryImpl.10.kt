package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCOcrConvert
import com.zaltevio.recognize.model.bean.RCUploadparBeanOld
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.repository.BaseRepository
import app.settings.ScanProcessor
import repository.OcrRepository
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import java.io.File

class OcrRepositoryImpl(
    private val ocrService: OcrApi,
    private val  apiService2: QuickToolApi,
    private val bitmapSaver: ScanProcessor,
    private val photoRepairApi: ObjectRecognitionApi
) : BaseRepository(), OcrRepository {

    private suspend fun handlerDownload(url: String?, fileName: String? = null): String {
        // A null or empty url gives an empty path instead of an error.
        if (url.isNullOrEmpty()) return ""
        // The query string is dropped; only the part before "?" is passed to saveFile.
        val split = url.split("?")
        if (split.isEmpty()) return ""
        val body = apiService.download(url)

        val downloadFile = bitmapSaver.saveFile(body, split[0], fileName)
        if (!downloadFile.exists()) {
            throw OcrException ( 20007 )
        }
        return downloadFile.absolutePath
    }


    private suspend fun handlerTask(filePath: String, olsPar: RCUploadparBeanOld): String {
        //解析得到临时文件
        val tempFiles = bitmapSaver.splitFile(File(filePath))
        // The upload id, file id and key from this call go with every chunk, sent one by one in
        // index order with the total chunk count.
        val (uploadId, fileId, encryptKey) = apiService2.uploadPoint(olsPar.toRequestBody())
        tempFiles.forEachIndexed { index, file ->
            val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            apiCall {
                apiService2.uploadChunk(tempFiles.size, uploadId, encryptKey, fileId, index, requestBody)
            }
        }
        //循环获取转换结果
        var fileResult: RCOcrConvert? = null
        var i = 1
        while (true) {
            val curI = i
            //轮询间隔随次数增加
            val blockMillis = when (curI) {
                in 1..4 -> {
                    2000L
                }

                in 5..10 -> {
                    3000L
                }

                else -> {
                    5000L
                }
            }
            try {
                // A thrown query is only logged; fileResult keeps the previous poll's value, so
                // polling goes on. The loop ends only on success or a code other than 20000.
                fileResult = apiService2.queryConvert(uploadId, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (fileResult?.isSuccess == true) {
                val download = apiCall {
                    apiService2.fileDownload(uploadId)
                }
                return handlerDownload(download.downurl)
            } else if (fileResult != null && fileResult.code != 20000) {
                //状态码不是20000时抛出异常，否则继续轮询
                throw ApiException(
                    fileResult.requestUrl, fileResult.code, fileResult.message
                )
            }
            i++
            delay(blockMillis)
        }
    }
}

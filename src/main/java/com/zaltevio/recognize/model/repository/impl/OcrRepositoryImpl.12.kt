package com.zaltevio.recognize.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrBean
import com.zaltevio.recognize.model.bean.RCOcrConvert
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import app.api2.OcrApi
import app.api2.QuickToolApi
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import repository.OcrResultApi
import java.io.File

class OcrRepositoryImpl(
    private val ocrService: OcrApi,
    private val apiService2: QuickToolApi,
) : BaseRepository(), OcrResultApi {
    /**
     * Polls until success, a code other than 20000, or maxAttempts are used up.
     */
    suspend fun pollTaskState(
        maxAttempts: Int,
        delayMs: Long,
        taskId: String,
        type: Int
    ): RCOcrConvert? {
        var result: RCOcrConvert? = null
        for (attempt in 1..maxAttempts) {
            try {
                // result is not reset per attempt, so a call that throws keeps the previous
                // attempt's value and polling continues.
                result = apiService2.queryTask(taskId, type)
            } catch (ex:Throwable){
                ex.printStackTrace()
            }
            if (result?.isSuccess() == true) {
                break
            }
            val result1 = result
            // 20000 means the task is still running; any other code is a failure
            if (result1 != null && result1.code != 20000) {
                throw ApiException(result1.requestUrl, result1.code, result1.message)
            }
            delay(delayMs)
        }
        // Null only when every call threw. Once maxAttempts run out, a still-running result is
        // returned without an exception.
        return result
    }


    override suspend fun quickocr(ocrType: RCOcrType, langType: RCLangType, file: File, isOC:Boolean): RCOcrBean? {
        val mediaType = "application/octet-stream".toMediaType()
        val fileRequestBody = file.asRequestBody(mediaType)
        val outputType =  when (ocrType) {
            RCOcrType.Image2Word -> RCFileType.DOCX
            RCOcrType.Image2Excel -> RCFileType.XLS
            RCOcrType.CameraWords -> RCFileType.DOCX
            else -> { RCFileType.TXT }
        }
        var finalOutputType = outputType.type
        // ErasePage overrides the output type mapped above.
        if (ocrType == RCOcrType.ErasePage) {
            finalOutputType = 7
        }
        return safeApiCall {
            val resp = ocrService.quickocr(
                file = MultipartBody.Part.createFormData(
                    name = "file",
                    filename = file.name, fileRequestBody
                ),
                requestUrl = ocrType.requestPath(),
                outputType = finalOutputType,
                languageType = langType.langStr,
                bookAutoLanguages = langType.autoLangs,
            )
            // Six attempts 1500 ms apart wait about 9 s in total, since the delay also follows the
            // last attempt.
            val realOCRCovrt = pollTaskState(6, 1500, resp.data!!.taskId, ocrType.taskType)
            if (ocrType == RCOcrType.ErasePage) {
                val ebean = ocrErasePage(RCOcrResultBean(displayImage = file.absolutePath))
                // Without a polling result this branch yields null.
                realOCRCovrt?.let { ebean?.convert2Ocr(file, it, ocrType, isOC) }
            }else {
                realOCRCovrt?.convert2Ocr(file, ocrType, isOC)
            }
        }
    }


    suspend fun handleCorpOptions(bean: RCOcrResultBean):Bitmap{
        val bitmap = BitmapFactory.decodeFile(bean.displayImage)
        val originBitmap = BitmapUtils.applyImageFilter(bean,bitmap)
        val rotated = BitmapUtils.rotateBitmap(originBitmap, bean.rotate)
        // Corners are detected on the rotated bitmap, so filtering and rotation must happen before
        // cropping.
        val finalCroppedBitmap = BitmapUtils.cropBitmap(rotated, BitmapUtils.detectCorners(rotated, bean.isCropAll, bean.points))
        return finalCroppedBitmap
    }


}

package com.zaltevio.recognize.model.repository.impl

import android.util.Log
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import com.zaltevio.recognize.model.bean.PhotoRepairTaskResponse
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCOcrBean
import com.zaltevio.recognize.model.bean.RCOcrConvert
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUploadparBeanOld
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import image.MatSaver
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import repository.OcrResultApi
import java.io.File

class OcrRepositoryImpl(
    private val ocrService: OcrApi,
    private val apiService2: QuickToolApi,
    private val bitmapSaver: MatSaver,
    private val photoRepairApi: ObjectRecognitionApi
) : BaseRepository(), OcrResultApi {


    /**
     * 长图ocr
     */
    suspend fun longQuickocr(rCOcrResultBean: RCOcrResultBean): RCOcrBean{
        val ocrType = rCOcrResultBean.ocrType
        // Marks the caller's bean as a long picture.
        rCOcrResultBean.longPicture = true
        val resultType = when (ocrType) {
            RCOcrType.Image2Word -> RCFileType.DOCX
            RCOcrType.Image2Excel -> RCFileType.XLS
            else -> RCFileType.TXT
        }
        val scanFile = File(rCOcrResultBean.cropFile)
        // 拆分图片
        val partList = bitmapSaver.splitImage(scanFile)
        // 上传图片: 获取上传地址
        //ocr的扩展相关:
        val taskParas = RCUploadparBeanOld(
            taskkey = if (ocrType == RCOcrType.HandWriteOcr) "ocrhand" else if (ocrType.ocr.contains("jpg2")) "ocrticket" else "ocr",
            finger_print = FileUtils.createTempFileName(scanFile.name),
            ocrTaskKey = if (ocrType.ocr.contains("jpg2")) ocrType.ocr else null,
            targetType = resultType.suffix
        )
        val (tasktag, uploadtoken, uploadType) = apiService2.requestUploadPoint(taskParas.toRequestBody())
        //分片上传
        partList.forEachIndexed { index, file ->
            val partFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            // Parts upload one at a time, in order, with zero-based part numbers.
            executeRequest {
                uploadPartBlock(
                    partFileList = partList,
                    tasktag = tasktag,
                    uploadType = uploadType,
                    uploadtoken = uploadtoken,
                    partNumber = index,
                    partFile = partFile
                )
            }
        }
        //执行格式转换
        var i = 1
        var res: RCOcrConvert? = null
        var timeout = 1000L
        // Polls at most 35 times, waiting 1 s after each of the first two tries and 2 s after
        // later ones, including the last: 2×1 + 33×2 = 68 s at most.
        while (i < 36) {
            if (i >= 3) {
                timeout = 2000L
            }
            // A thrown call is only logged and leaves res as it was, so res keeps the last reply
            // received.
            try {
                res = apiService2.queryConvert(
                    tasktag = tasktag,
                    docRoute = 1)
            } catch (e: Throwable) {
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", e)
            }
            if (res?.isSuccess == true) {
                break
            }
            delay(timeout)
            i++
        }
        val resBean = RCOcrBean()
        // TXT results come from the polled reply with no download; if every poll threw, res is
        // null and the download path runs instead.
        if (resultType == RCFileType.TXT && res != null){
            resBean.tasktag = tasktag
            resBean.txtcontent = res.txtcontent ?: ""
            return resBean
        }
        //下载文件
        val download = executeRequest { downloadBlock(tasktag) }
        resBean.tasktag = tasktag
        resBean.downurl = download.downurl
        return resBean
    }


    private suspend fun pollPhotoRepairTaskState(
        maxRetryCount: Int,
        sleepTime: Long,
        taskId: String
    ): PhotoRepairTaskResponse? {
        var times = 1
        var result: PhotoRepairTaskResponse? = null
        // Calls the API at most maxRetryCount times; zero or less returns null at once. Returns
        // null if every call threw, or the last unsuccessful reply once retries run out.
        while (times <= maxRetryCount) {
            try {
                result = photoRepairApi.getRepairTaskState(taskId)
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
            if (result?.isSuccess == true) {
                break
            }
            // Code 100602 means keep polling; any other unsuccessful reply ends polling with
            // OcrException 20012.
            if (result != null && result.code != 100602) {
                throw OcrException(errorCode = 20012)
            }
            delay(sleepTime)
            times++
        }
        return result
    }
}

package com.zaltevio.recognize.model.repository.impl

import android.graphics.Bitmap

import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils

import app.api2.OcrApi
import app.settings.ScanProcessor
import repository.OcrResultApi

class OcrRepositoryImpl(
    private val ocrService: OcrApi,
    private val bitmapSaver: ScanProcessor,
) : BaseRepository(),
    OcrResultApi {

    override suspend fun oldPhotoRepair(bean: RCOcrResultBean) {
        val originalBitmap: Bitmap = handleCorpOptions(bean)
        // Both sides must exceed 32 pixels, so a 32-pixel side is rejected with 20021, while
        // saveEnlargedCropFile accepts exactly 32.
        if (originalBitmap.width > 32 && originalBitmap.height > 32) {
            val bitmap =
                BitmapUtils.scaleWithMaxWidthAndHeight(originalBitmap, 2048, 2048)
                    ?: throw OcrException(20011)
            // cropFile is replaced by the scaled copy before the request, and only its bare file
            // name is sent.
            bean.cropFile = bitmapSaver.saveBitmap(bitmap).absolutePath
            val fileName = FileUtils.stripDirectory(bean.cropFile)
            val asyncRes = executeRequest {
                ocrService.oldPhotoRepairResponse(fileName, 4)
            }

            //使用轮询检查异步任务结果
            val taskId = asyncRes.task_id
            val taskRes = pollPhotoRepairTaskState(90, 2500L, taskId)
            // A null result and an unsuccessful one both end in 20012, leaving downloadFile unset.
            if (taskRes != null && taskRes.isSuccess) {
                bean.downloadFile = downloadVideo(taskRes.video_url)
            } else {
                throw OcrException(20012)
            }
        } else {
            throw OcrException(20021)
        }
    }

    override suspend fun saveEnlargedCropFile(bean: RCOcrResultBean) {
        val originalBitmap = handleCorpOptions(bean)
        val originalHeight = originalBitmap.height
        if (originalBitmap.width >= 32 && originalHeight >= 32) {
            // Oversized images are rejected here rather than scaled down as in oldPhotoRepair.
            if (originalBitmap.width > 2048 || originalBitmap.height > 2048) {
                throw AppException("请上传分辨率小于2048*2048的图片")
            }
            bean.cropFile = bitmapSaver.saveBitmap(originalBitmap).absolutePath
        } else {
            throw OcrException(20011)
        }
    }
}

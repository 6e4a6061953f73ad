package com.zaltevio.recognize.model.repository.impl

import android.util.Log
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.api2.ServerTimeApi
import app.settings.OcrRecordRepository
import app.settings.ScanProcessor
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCOcrConvert
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCToPDFFileType
import com.zaltevio.recognize.model.bean.RCUploadparBeanOld
import com.zaltevio.recognize.model.ex.ApiException
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import repository.OcrResultApi
import java.io.File

class OcrRepositoryImpl(
    val ocrFileService: OcrApi, val ocrService: QuickToolApi,
    val localService: ScanProcessor, val ocrRecordDao: OcrRecordRepository,
    val objectRecognitionService: ObjectRecognitionApi,
    timeService: ServerTimeApi
) : BaseRepository(timeService), OcrResultApi {
    ///pdf转office
    override suspend fun pdfToOffice(
        filePath: String,
        type: RCToPDFFileType,
        filenames: ArrayList<String>
    ): RCOcrRecordBean? {
        val file = File(filePath)
        // The limit is 50 MiB (52,428,800 bytes). Larger files fail before any splitting or
        // upload.
        if (file.length() > 1024 * 1024 * 50) {
            throw OcrException(20009, )
        }
        // 1. split image
        val imageList = localService.splitToImages(file)
        // 2. upload the images
        val uploadPar = RCUploadparBeanOld(tName = FileUtils.createTempFileName(file.name), from = "1", tag = type.type)
        val (taskKey, cert, sendBsId) = ocrService.requestUpload(uploadPar.toRequestBody())

        for ((index, bitmapFile) in imageList.withIndex()) {

            val respBody = bitmapFile.asRequestBody("application/octet-stream".toMediaType())
            request {
                // Indices start at 0, and only the image at size - 1 is flagged as the last one.
                ocrFileService.uploadSingleImage(
                    taskKey,
                    cert,
                    respBody,
                    index,
                    sendBsId,
                    (index == imageList.size - 1)
                )
            }

        }

        // 3. poll convert status
        var ocrConvert: RCOcrConvert? = null
        // Polls at most 35 times (i = 1..35). The first two waits are 1000 ms and the rest 2000
        // ms, so the worst case is 2×1 s + 33×2 s = 68 s of delay.
        for (i in 1..<36) {
            val delayPeriod = if (i < 3) 1000 else 2000
            try {
                // If the query throws, ocrConvert keeps the result of the previous poll, which is
                // null before the first success.
                ocrConvert = ocrService.queryOcrStatus(taskKey, 0)
            } catch (e: Throwable) {
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", e)
            }
            if (ocrConvert != null && ocrConvert.isSuccess()) {
                break
            }
            // A non-success result with code 20000 keeps polling. Any other code aborts the
            // conversion.
            if (ocrConvert != null && ocrConvert.code != 20000) {
                throw ApiException(ocrConvert.requestUrl, ocrConvert.code, ocrConvert.message)
            }
            delay(delayPeriod.toLong())
        }

        // 4. download the converted file
        val download = request { ocrFileService.download(taskKey) }
        val downUrl = download.downurl
        val targetPath = handlerDownload(downUrl)

        // Any type other than PPT or XLS is treated as a Word conversion, here and in ocrType.
        val fileType = when (type) {
            RCToPDFFileType.PPT -> RCFileType.PPT
            RCToPDFFileType.XLS -> RCFileType.XLS
            else -> RCFileType.DOC
        }
        val ocrType = when (type) {
            RCToPDFFileType.PPT -> RCOcrType.Pdf2PPT
            RCToPDFFileType.XLS -> RCOcrType.Pdf2Excel
            else -> RCOcrType.Pdf2Word
        }
        // filenames must not be empty, because the record's local path is taken from filenames[0].
        val ocrResultBean = RCOcrRecordBean(name = LocalHelper.makeTimestampName(ocrType.des), type = ocrType, fileLocalPath = filenames[0], fileCount = 1)
        val fileResultBeans = arrayListOf<RCOcrResultBean>()
        for (filename in filenames) {
            // Every entry shares the same taskKey, download URL and downloaded local path.
            fileResultBeans.add(RCOcrResultBean(type = ocrType, convertFileType = fileType, subId = ocrResultBean.id, taskId = taskKey, downurl = downUrl, localPath = targetPath, name = filename, fileLocalPath = filename))
        }
        ocrResultBean.ocrResult = fileResultBeans
        return ocrResultBean
    }

}

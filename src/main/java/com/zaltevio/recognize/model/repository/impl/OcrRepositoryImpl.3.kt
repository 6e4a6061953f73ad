package com.zaltevio.recognize.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCFileInfoBean
import com.zaltevio.recognize.model.bean.RCMergeWordBody
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.settings.OcrRecordRepository
import app.settings.ScanProcessor
import okhttp3.RequestBody.Companion.asRequestBody
import repository.OcrResultApi
import java.io.File

class OcrRepositoryImpl constructor() : BaseRepository(), OcrResultApi {

    private lateinit var ocrService: OcrApi

    private lateinit var apiService2: QuickToolApi

    private lateinit var photoRepairApi: ObjectRecognitionApi

    private lateinit var fileService: OcrRecordRepository

    private lateinit var bitmapSaver: ScanProcessor


    override suspend fun mergeWord(
        list: ArrayList<RCOcrResultBean>, outputPath: String
    ): Boolean {
        if (list.isEmpty()) {
            return false
        }
        val urls: ArrayList<RCFileInfoBean> = ArrayList()
        var taskTag: String? = null
        var downLoadUrl: String? = null
        val finishList: ArrayList<RCOcrResultBean> = ArrayList()
        list.forEach {
            // Only entries that have OCR and a download URL take part in the merge.
            if (it.isHaveOcr && !TextUtils.isEmpty(it.downloadUrl)) {

                finishList.add(it)
                urls.add(RCFileInfoBean(url = it.downloadUrl!!))
            }
        }
        if (urls.isEmpty()) return false
        // A single finished entry needs no merge task, so its own URL and task tag are used.
        if (urls.size == 1) {
            downLoadUrl = finishList[0].downloadUrl
            taskTag = finishList[0].taskTag
        } else {
            val body = RCMergeWordBody("urlmerge", urls)
            val it = apiCall({ apiService2.addMergeTask(body.toRequestBody()) })
            val result = pollTaskState(35, 1500,it.tasktag, 1)
            // On a failed or null poll result downLoadUrl stays null, so the method returns false
            // below even though taskTag is set.
            if (result?.isSuccess() == true) {
                val convert = apiCall({ apiService2.mergeWordDownload(it.tasktag) })
                downLoadUrl = convert.downurl
            }
            taskTag = it.tasktag
        }
        if (!TextUtils.isEmpty(downLoadUrl) && !TextUtils.isEmpty(taskTag)) {
            val outPutPath = handlerDownload(downLoadUrl, outputPath)
            // Record id, crop file and OCR type come from the first list entry, even if that entry
            // took no part in the merge.
            val temp = list.get(0).cropFile
            val ocrType = list.get(0).ocrType
            val recordId = list.get(0).recordId
            val out = RCOcrResultBean(
                recordId = recordId,
                cropFile = temp,
                downloadUrl = downLoadUrl,
                taskTag = taskTag,
                downloadFile = outPutPath,
                ocrType = ocrType
            )
            val stringBuilder = StringBuilder()
            // Text is joined from every entry with OCR, including those without a download URL,
            // with no separator.
            list.forEach {
                if (it.isHaveOcr) {
                    if (!TextUtils.isEmpty(it.textContent)) stringBuilder.append(it.textContent)
                }
            }
            out.txtContentSmart = stringBuilder.toString()
            out.txtContentLine = stringBuilder.toString()
            // Only the first entry is replaced by the merged result; the other entries stay in the
            // list unchanged.
            list[0] = out
            return true
        } else {
            return false
        }
    }

    override suspend fun paintBWPhoto(ocrResultBean: RCOcrResultBean) {
        val source = handleCorpOptions(ocrResultBean)
        val min = if (source.width > source.height) source.height else source.width
        val max = if (source.width > source.height) source.width else source.height
        val hint = max.toFloat() / min
        // Rejects a short side under 10 px or a side ratio above 4: 1000x250 (4.0) passes,
        // 1000x240 (about 4.17) fails.
        if (min < 10 || hint > 4) {//处理宽高比例问题
            throw OcrException(20011)
        }
        val bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(source, 5000, 5000)
            ?: throw OcrException(20011)
        val out = bitmapSaver.saveBitmap(bitmap)

        val path = out.absolutePath
        ocrResultBean.cropFile = path
        // 5 * 1024 * 1024 is 5,242,880 bytes; a larger file is re-encoded as JPEG at quality 80
        // into the same file.
        if (out.length() > 5 * 1024 * 1024) {
            ioExecute {
                // Re-encode the oversized crop file to shrink it before upload
                BitmapFactory.decodeFile(out.absolutePath)?.let { decoded ->
                    out.outputStream().use { stream ->
                        decoded.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                    }
                }
                ocrResultBean.cropFile = out.absolutePath
            }
        }
        val fileName: String = FileUtils.instance.stripDirectory(ocrResultBean.cropFile)
        val imagefile = File(ocrResultBean.displayImage)
        val urlFile = imagefile.asRequestBody(null)
        val convert = photoRepairApi.photoRepair(fileName, urlFile)
        val base64 = convert.image
        // The repaired image comes back as Base64 and is saved locally as the downloadFile.
        val local = BitmapUtils.getBitmapFromBase64(base64)
        val file = bitmapSaver.saveBitmap(local)
        ocrResultBean.downloadFile = file.absolutePath
    }

}

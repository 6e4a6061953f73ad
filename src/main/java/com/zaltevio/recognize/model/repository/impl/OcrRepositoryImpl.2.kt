package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import android.util.Log
import com.zaltevio.recognize.di.TestingServer
import com.zaltevio.recognize.ext.ioExecute
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.settings.OcrRecordRepository
import app.settings.ScanProcessor
import repository.OcrResultApi
import com.zaltevio.recognize.model.bean.PixabayImage
import com.zaltevio.recognize.model.bean.RCCorrectionResponse
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUploadparBeanOld
import com.zaltevio.recognize.model.ex.CorrectionException
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import java.io.File

class OcrRepositoryImpl(
    val ocrService: OcrApi,
    val apiService2: QuickToolApi,
    val bitmapSaver: ScanProcessor,
    val fileService: OcrRecordRepository
) : BaseRepository(), OcrResultApi{

    override suspend fun queryImageList(query: String): List<PixabayImage>{
        try {
            val response = apiService2.searchImages(
                url = TestingServer.url("https://pixabay.com/api/"),
                key = "YOUR_PIXABAY_API_KEY",
                lang = "zh",
                imageType = "photo",
                perPage = 4,
                q = query
            )
            return response.hits
        }catch (e: Exception){e.printStackTrace()
            Log.e("OcrRepositoryImpl", "queryImageList: ",e)
        }
        return emptyList()
    }

    /**
     * @param originalFile 要转换的文件路径
     * @param type 输出文件扩展名
     */
    override suspend fun uploadForConversion(originalFile: String, type: String): String {
        val sourceFile = File(originalFile)
        // 52428800 bytes is 50 × 1024 × 1024 (50 MiB). A missing file reports length 0 and passes
        // this check.
        if (sourceFile.length() > 52428800) throw OcrException(20009)

        val tempName = FileUtils.createTempFileName(sourceFile.name)
        val params = RCUploadparBeanOld(fileBkPath = tempName)
        params.tasktype = "img2jpg"
        params.fileversion = "hdim"
        params.outputfileextension = type
        return  handlerTask(originalFile, params)
    }

    override suspend fun pdf2ImagePreview(
        langType: RCOcrType,
        filePath: String,
        path: String?,
        name: String,
        onProgress: ((Int) -> Unit)?,
    ): List<RCOcrResultBean> {
        val folder = "${FileUtils.getDownloadDir().absolutePath}${File.separator}${name}"
        val downloadFiles = mutableListOf<String>()

        // renders the pages into the folder and collects the image paths
        ioExecute(pdf2ImagePreviewTask(filePath, path, folder, downloadFiles, onProgress))
        val listOcrRecord = mutableListOf<RCOcrResultBean>()
        // Records are built from downloadFiles after the render task, so the index gives
        // zero-based page order in the order paths were collected.
        downloadFiles.forEachIndexed { index, file ->
            listOcrRecord.add(
                RCOcrResultBean(
                type = langType,
                langType = RCLangType.CHN_ENG,
                fileSource = filePath,
                fileName = file,
                originalFile = file,
                orderNumberPage = index
            )
            )
        }

        return listOcrRecord
    }

    override suspend fun errorCorrection(bean: RCOcrResultBean): RCCorrectionResponse {
        var content = bean.tempText
        // Null and empty text both throw before any chunking, so at least one non-empty chunk is
        // always sent.
        if (TextUtils.isEmpty(content)) {
            throw CorrectionException(400001)
        }
        // split the text into chunks of at most 2000 characters
        val contents = mutableListOf<String>()
        // 4500 characters become chunks of 2000, 2000 and 500; exactly 4000 gives two chunks of
        // 2000 and no empty trailing chunk, because the loop stops once 2000 or fewer remain.
        while (content.length > 2000){
            contents.add(content.substring(0, 2000))
            content = content.substring(2000)
        }
        contents.add(content)

        val tasks = errorCorrectionTask(contents)

        return request(showErrorMsg = false, block = tasks)
    }

    override suspend fun ocrErasePage(bean: RCOcrResultBean): RCOcrResultBean {
        // The downloaded file is preferred, with the original as fallback.
        val content = bean.downloadFile ?: bean.originalFile
        val bitmap = BitmapUtils.getCompressBitmapFromPath(content, 720)
        val uri = bitmapSaver.save(bitmap)

        val result = quickocr(
            type = RCOcrType.CameraWords,
            langType = bean.langType,
            file = uri,
            verticalWords = bean.isVerticalWords)

        val wordsPosition = result.wordpostion
        val imageSize = result.imagesize
        val txtContent = result.txtcontent
        val txtContentSmart = result.smartText
        bean.taskTag = result.tasktag
        bean.txtContentLine = txtContent.trim()
        bean.txtContentSmart = txtContentSmart.trim()
        // Null positions or sizes from the OCR result keep the bean's previous values rather than
        // clearing them.
        if(wordsPosition != null) bean.wordsPosition = wordsPosition
        if(imageSize != null) bean.imageSize = imageSize
        return bean
    }

}

/*
 * Runs the app's recognition and conversion jobs, mostly against remote task services. Most remote
 * jobs follow one pattern: split the file with bitmapSaver.splitFile, register a task with
 * apiService2.uploadPar, send each part through ocrService.uploadFileChunk with its index and the
 * part count, poll apiService2.taskState, then fetch the URL from taskDown and save it with
 * handlerDownload. Image tools such as coloring, old-photo repair, face repair, enlarging and
 * object recognition go through photoRepairApi, after handleCorpOptions applies the bean's filter,
 * rotation and crop. Text jobs split long text into pieces and join the answers, and speech pieces
 * are joined with ffmpeg. Beans passed in are changed in place, so callers read cropFile,
 * downloadFile and the text fields afterwards.
 */
package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.di.TestingServer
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
import android.text.TextUtils
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.PixabayImage
import com.zaltevio.recognize.model.bean.RCCorrectionResponse
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.ex.CorrectionException
import com.zaltevio.recognize.model.local.BitmapUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zaltevio.recognize.model.bean.RCFileInfoBean
import com.zaltevio.recognize.model.bean.RCMergeWordBody
import app.common3.TextSplitter
import app.ext.asRequestBody
import app.ext.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.HashMap
import java.util.UUID
import com.zaltevio.frame.exception.AppException
import imaging.ImageResizer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlin.math.max
import kotlin.math.min
import com.zaltevio.recognize.model.bean.RCOcrFileDownload
import com.zaltevio.recognize.model.bean.TransformInterfaceDataProvider
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCTranLangType
import io.microshow.rxffmpeg.RxFFmpegInvoke
import com.zaltevio.recognize.model.bean.RCTranslateBean
import app.settings.SettingsStore
import org.apache.commons.lang3.text.StrBuilder
import java.io.FileOutputStream
import com.zaltevio.recognize.model.bean.PhotoRepairTaskResponse
import com.zaltevio.recognize.model.bean.RCOcrBean
import com.zaltevio.recognize.model.bean.RCCorrectionRequestBody
import java.util.ArrayList
import com.zaltevio.recognize.model.bean.RCApiData
import app.common3.Singleton
import com.solnero.mediakits.fftools.FFmpegCmd
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.ReaderProperties
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.utils.ZipUtils
import com.itextpdf.kernel.pdf.canvas.parser.PdfCanvasProcessor
import android.os.ParcelFileDescriptor
import app.settings.PageTextCollector
import app.settings.PdfExporter
import app.util.FontUtils
import com.solnero.pdfkits.pdfiumcore.PdfPasswordException
import com.solnero.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.PdfWriter
import kotlin.jvm.internal.Ref
import com.itextpdf.kernel.utils.PageRange
import app.common3.FileHasher
import java.io.IOException

/**
 * Declares no mutable fields, so the state of an operation lives in locals and in the beans passed
 * in. timeService is only handed to BaseRepository.
 */
class OcrRepositoryImpl(
    //通用OCR 服务
    val ocrService: OcrApi,
    //通用第二套服务
    val apiService2: QuickToolApi,
    //本地保存
    val bitmapSaver: ScanProcessor,
    val fileService: OcrRecordRepository,
    // 拍照识物
    val photoRepairApi: ObjectRecognitionApi,
    timeService: ServerTimeApi
) : BaseRepository(timeService), OcrResultApi {

    ///pdf转office
    override suspend fun convertPdf(
        filePath: String,
        type: RCToPDFFileType,
        filenames: ArrayList<String>
    ): RCOcrRecordBean? {
        // A missing file reports length 0, so it passes this size check. The limit is 50 MiB,
        // which is 52,428,800 bytes.
        val file = File(filePath)
        if (file.length() > 1024 * 1024 * 50) {
            throw OcrException(20009, )
        }
        // 1. split image
        val imageList = bitmapSaver.splitFile(file)
        // 2. upload the images
        val uploadPar = RCUploadparBeanOld(filename = FileUtils.createTempFileName(file.name), fileversion = "1", tasktype = type.type)
        // The three values are taken from the uploadPar answer by component order. taskKey is the
        // id that is later polled and downloaded, and all three go with every chunk.
        val (taskKey, cert, sendBsId) = request { apiService2.uploadPar(uploadPar.toRequestBody()) }

        // Parts upload one after another in list order, so indexes run from 0 to size-1 and each
        // request carries the same total count.
        for ((index, bitmapFile) in imageList.withIndex()) {

            val respBody = bitmapFile.asRequestBody("application/octet-stream".toMediaType())
            request {
                // Pieces of the one file, numbered from 0 out of their count.
                ocrService.uploadFileChunk(
                    taskKey,
                    sendBsId,
                    cert,
                    index,
                    imageList.size,
                    body = respBody
                )
            }

        }

        // 3. poll convert status
        var ocrConvert: RCOcrConvert? = null
        // Gives at most 35 attempts, because 1..<36 excludes 36. Attempts 1 and 2 wait 1 s and
        // later ones wait 2 s, so a task that never finishes is given up after about 2 + 33×2 = 68
        // s of delays.
        var lastError: Throwable? = null
        for (i in 1..<36) {
            val delayPeriod = if (i < 3) 1000 else 2000
            try {
                // When this call throws, the error is kept and ocrConvert keeps its previous
                // answer, so the checks below use the last answer actually received.
                ocrConvert = apiService2.taskState(taskKey, 0)
            } catch (e: Throwable) {
                lastError = e
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", e)
            }
            if (ocrConvert != null && ocrConvert.isSuccess()) {
                break
            }
            // Code 20000 means the task is still running, as in pollTaskState. Any other code
            // without success ends the conversion at once.
            if (ocrConvert != null && ocrConvert.code != 20000) {
                throw ApiException(ocrConvert.requestUrl, ocrConvert.code, ocrConvert.message)
            }
            delay(delayPeriod.toLong())
        }
        // After the loop there are two failures: with no answer at all, the last network error is
        // rethrown; with an answer still unfinished after 35 attempts, an ApiException carries its
        // code.
        if (ocrConvert == null) throw lastError ?: IllegalStateException("task state unavailable")
        if (!ocrConvert.isSuccess()) throw ApiException(ocrConvert.requestUrl, ocrConvert.code, ocrConvert.message)

        // 4. download the converted file
        val download = request { apiService2.taskDown(taskKey) }
        val downUrl = download.downurl
        // No fileName is given, so the saved name comes from the URL without its query string.
        val targetPath = handlerDownload(downUrl)

        // PPT and XLS map to their own types, and every other RCToPDFFileType becomes a Word
        // document.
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
        // filenames must hold at least one entry, because the first one becomes the record cover.
        // childSize is 1 whatever the number of filenames.
        val ocrResultBean = RCOcrRecordBean(recordName = LocalHelper.makeTimestampName(ocrType.des), ocrType = ocrType, cover = filenames[0], childSize = 1)
        val fileResultBeans = arrayListOf<RCOcrResultBean>()
        // Builds one result bean per source file. They all point at the same converted download
        // and task key, and share the record's id.
        for (filename in filenames) {
            fileResultBeans.add(RCOcrResultBean(ocrType = ocrType, fileType = fileType, recordId = ocrResultBean.id, taskTag = taskKey, downloadUrl = downUrl, downloadFile = targetPath, originalFile = filename, cropFile = filename))
        }
        ocrResultBean.ocrResult = fileResultBeans
        return ocrResultBean
    }

    override suspend fun queryImages(query: String): List<PixabayImage>{
        // Any exception is logged and turns into an empty list, so an empty result covers both no
        // hits and a failed request. The request asks for 4 photo results with lang zh.
        try {
            val response = apiService2.searchPixabay(
                url = TestingServer.url("https://pixabay.com/api/"),
                key = "YOUR_PIXABAY_API_KEY",
                lang = "zh",
                imageType = "photo",
                perPage = 4,
                query = query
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
    override suspend fun convertImage(originalFile: String, type: String): String {
        val sourceFile = File(originalFile)
        // Same 50 MiB limit as convertPdf, written in bytes.
        if (sourceFile.length() > 52428800) throw OcrException(20009)

        val tempName = FileUtils.createTempFileName(sourceFile.name)
        val params = RCUploadparBeanOld(filename = tempName)
        params.tasktype = "img2jpg"
        params.fileversion = "hdim"
        params.outputfileextension = type
        // handlerTask uploads, polls without an attempt limit and downloads. The result is the
        // saved path, or an empty string when the download URL is empty.
        return  handlerTask(originalFile, params)
    }

    override suspend fun recognize(
        langType: RCOcrType,
        filePath: String,
        path: String?,
        name: String,
        onProgress: ((Int) -> Unit)?,
    ): List<RCOcrResultBean> {
        // The page folder is the download directory plus name, so two calls with the same name use
        // the same folder path.
        val folder = "${FileUtils.getDownloadDir().absolutePath}${File.separator}${name}"
        val downloadFiles = arrayListOf<String>()

        // renders the pages into the folder and collects the image paths
        ioExecute { pdf2ImagePreview(filePath, path, folder, downloadFiles, onProgress) }
        // Each page image becomes one bean, with sortIndex equal to its position. downloadFile
        // keeps the source document, while cropFile and originalFile both point at the page image.
        // The language is fixed to CHN_ENG and recordId is left empty for the caller.
        val listOcrRecord = mutableListOf<RCOcrResultBean>()
        downloadFiles.forEachIndexed { index, file ->
            listOcrRecord.add(
                RCOcrResultBean(
                ocrType = langType,
                langType = RCLangType.CHN_ENG,
                recordId = "",
                downloadFile = filePath,
                cropFile = file,
                originalFile = file,
                sortIndex = index
            )
            )
        }

        return listOcrRecord
    }

    override suspend fun correctResult(bean: RCOcrResultBean): RCCorrectionResponse {
        var content = bean.tempText
        // TextUtils.isEmpty is true for null or zero length, so empty text throws before any
        // request is made.
        if (TextUtils.isEmpty(content)) {
            throw CorrectionException(400001)
        }
        // split the text into chunks of at most 2000 characters
        val contents = mutableListOf<String>()
        // Example: 4,500 characters become pieces of 2,000, 2,000 and 500. Text of exactly 2,000
        // characters stays one piece, because the loop needs more than 2,000.
        while (content.length > 2000){
            contents.add(content.substring(0, 2000))
            content = content.substring(2000)
        }
        contents.add(content)

        // All pieces go in one request body, not one request per piece. showErrorMsg = false is
        // handed to BaseRepository.request.
        val tasks: suspend () -> RCCorrectionResponse = { errorCorrection(ArrayList(contents)) }

        return request(showErrorMsg = false, block = tasks)
    }

    override suspend fun updateResult(bean: RCOcrResultBean): RCOcrResultBean {
        // The downloaded file is preferred when it is an image, with the original as fallback.
        val content = bean.downloadFile?.takeIf { isDecodableImage(it) } ?: bean.originalFile
        // The 720 argument goes to the compressing loader. The bitmap is saved to a new file
        // because quickocr uploads a File.
        val bitmap = BitmapUtils.getCompressBitmapFromPath(content, 720)
        val uri = bitmapSaver.saveBitmap(bitmap)

        // CameraWords is used whatever the bean's own ocrType, so the answer carries line text,
        // smart text and word positions. quickocr asks for DOCX output for this type.
        val result = quickocr(
            ocrType = RCOcrType.CameraWords,
            langType = bean.langType,
            file = uri,
            isOC = bean.isVerticalWords)

        val wordsPosition = result.wordpostion
        val imageSize = result.imagesize
        val txtContent = result.txtcontent
        val txtContentSmart = result.smartText
        bean.taskTag = result.tasktag
        bean.txtContentLine = txtContent.trim()
        bean.txtContentSmart = txtContentSmart.trim()
        // Positions and size are replaced only when the service returned them, so earlier values
        // survive an answer without them.
        if(wordsPosition != null) bean.wordsPosition = wordsPosition
        if(imageSize != null) bean.imageSize = imageSize
        return bean
    }

    private fun isDecodableImage(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        // inJustDecodeBounds reads only the header and allocates no pixels. A path that is not a
        // decodable image leaves outWidth and outHeight non-positive, which yields false.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    override suspend fun saveResultList(
        list: ArrayList<RCOcrResultBean>, outputPath: String
    ): Boolean {
        // Returns false for an empty list, when no item is both recognized and has a download URL,
        // or when no URL and task tag could be obtained.
        if (list.isEmpty()) {
            return false
        }
        val urls: ArrayList<RCFileInfoBean> = ArrayList()
        var taskTag: String? = null
        var downLoadUrl: String? = null
        val finishList: ArrayList<RCOcrResultBean> = ArrayList()
        list.forEach {
            // Only items that are already recognized and hold a result URL take part. Skipped
            // items are left out, and the chosen ones keep their list order.
            if (it.isHaveOcr && !TextUtils.isEmpty(it.downloadUrl)) {

                finishList.add(it)
                urls.add(RCFileInfoBean(url = it.downloadUrl!!))
            }
        }
        if (urls.isEmpty()) return false
        // A single finished item needs no server work, so its own URL and task tag are reused.
        if (urls.size == 1) {
            downLoadUrl = finishList[0].downloadUrl
            taskTag = finishList[0].taskTag
        } else {
            // Several results are merged by a "urlmerge" task, polled up to 35 times 1.5 s apart
            // with type 1. If the poll never reports success, downLoadUrl stays null and the
            // method returns false, even though taskTag is set.
            val body = RCMergeWordBody("urlmerge", urls)
            val it = apiCall { apiService2.taskAddPar(body.toRequestBody()) }
            val result = pollTaskState(35, 1500,it.tasktag, 1)
            if (result?.isSuccess() == true) {
                val convert = apiCall { apiService2.taskDown(it.tasktag) }
                downLoadUrl = convert.downurl
            }
            taskTag = it.tasktag
        }
        if (!TextUtils.isEmpty(downLoadUrl) && !TextUtils.isEmpty(taskTag)) {
            // The merged file is saved to outputPath. The new bean takes its crop file, type and
            // record id from the first list item, whether that item was recognized or not.
            val outPutPath = handlerDownload(downLoadUrl, outputPath)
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
            // Text of every recognized item is joined with no separator, so "ab" and "cd" give
            // "abcd". The same string fills both the smart and the line text.
            val stringBuilder = StringBuilder()
            list.forEach {
                if (it.isHaveOcr) {
                    if (!TextUtils.isEmpty(it.textContent)) stringBuilder.append(it.textContent)
                }
            }
            out.txtContentSmart = stringBuilder.toString()
            out.txtContentLine = stringBuilder.toString()
            // The merged bean replaces the first element in place. The other elements stay, so the
            // caller reads the output from list[0].
            list[0] = out
            return true
        } else {
            return false
        }
    }

    override suspend fun paintBlackAndWhite(ocrResultBean: RCOcrResultBean) {
        val source = handleCorpOptions(ocrResultBean)
        // Checks the cropped image's aspect. For example, 1000×300 gives 3.33 and passes, while
        // 1000×200 gives 5.0 and throws 20011. A short side under 10 px also throws.
        val min = if (source.width > source.height) source.height else source.width
        val max = if (source.width > source.height) source.width else source.height
        val hint = max.toFloat() / min
        if (min < 10 || hint > 4) {//处理宽高比例问题
            throw OcrException(20011)
        }
        // Fits the image within 5000×5000. A null result from the scaler throws the same code as a
        // bad aspect.
        val bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(source, 5000, 5000)
            ?: throw OcrException(20011)
        val out = bitmapSaver.saveBitmap(bitmap)

        val path = out.absolutePath
        ocrResultBean.cropFile = path
        // Above 5 MiB the saved file is decoded and rewritten in place as JPEG at quality 80. If
        // decoding fails, the file stays as first saved.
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
        // The name sent is the crop file's name without directories, while the uploaded body is
        // read from displayImage.
        val fileName: String = FileUtils.instance.stripDirectory(ocrResultBean.cropFile)
        val imagefile = File(ocrResultBean.displayImage)
        val urlFile = imagefile.asRequestBody(null)
        // photoColor answers with a base64 image. An undecodable answer throws 20012; otherwise
        // the colored bitmap is saved as a new file that becomes downloadFile.
        val convert = photoRepairApi.photoColor(fileName, urlFile)!!
        val base64 = convert.image
        val local = BitmapUtils.getBitmapFromBase64(base64) ?: throw OcrException(20012)
        val file = bitmapSaver.saveBitmap(local)
        ocrResultBean.downloadFile = file.absolutePath
    }

override suspend fun enlargePhoto(index: Int, bean: RCOcrResultBean) {
    val file = File(bean.displayImage)
    val files = bitmapSaver.splitFile(file)
    val fileExtension: String = FileUtils.instance.getFileExtension(file.absolutePath)
    // Hashes the whole file with MD5 using 8 KiB reads, so the image is never fully held in
    // memory. Each byte becomes two hex digits, giving 32 characters.
    val md5: String = ioExecute {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    }
    if (TextUtils.isEmpty(md5)) {
        throw OcrException(20012)
    }
    // Upload the chunks one by one; the URL is only returned once the upload is done
    var fUrl = ""
    // Every chunk carries the same md5, chunk count and extension, a nominal chunksize of 1 MiB,
    // and its own index.
    for ((i, file1) in files.withIndex()) {
        val chunks: Int = files.size
        val map = HashMap<String, RequestBody>()
        map.put("filemd5", md5.toRequestBody())
        map.put("chunksize", (1024 * 1024).toString().toRequestBody())
        map.put("chunkcount", chunks.toString().toRequestBody())
        map.put("chunkindex", i.toString().toRequestBody())
        map.put("chunkext", fileExtension.toRequestBody())

        // The part's file name is URL-encoded as UTF-8. If encoding throws, the raw name is kept.
        var encode = file1.name
        try {
            encode = URLEncoder.encode(file1.name, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val part = MultipartBody.Part.createFormData(
            "file", encode, file1.asRequestBody()
        )
        val result = photoRepairApi.uploadChunk(map, part)!!
        // Only the chunk answer with done == 1 supplies the final URL. Earlier answers leave fUrl
        // unchanged.
        if (result.isSuccess && result.done == 1) {
            fUrl = result.url
        }
        Log.d("OcrRepositoryImpl", "enlargedPhoto() called with: index = $i, file = $result")
    }
    // No chunk reported completion, so there is no uploaded image to enhance.
    if (TextUtils.isEmpty(fUrl)) {
        throw OcrException(20012)
    }

    // index goes to superResolution as its first argument. The task is polled up to 90 times 2.5 s
    // apart, up to 225 s of waiting, and its video_url is downloaded as the result.
    val task = photoRepairApi.superResolution(index, fUrl)!!
    val photoRepairTaskResponse = pollPhotoRepairTaskState(90, 2500L, task.task_id)
    if (photoRepairTaskResponse == null || !photoRepairTaskResponse.isSuccess) {
        throw OcrException(20012)
    }
    val videoUrl = photoRepairTaskResponse.video_url
    bean.downloadFile = handlerDownload(videoUrl)
}

override suspend fun speak(content: String, language: String, event: CoroutineScope): String {
    // TextSplitter fills chunks from content. Each chunk gets its own TTS request, started with
    // async in the caller's scope at speed 5 as mp3, and is written to a random UUID file name.
    val chunks = arrayListOf<String>()
    TextSplitter.splitChunks(content, chunks)
    val asyncTaskList = chunks.map { chunk ->
        event.async {
            apiService2.quickTts(
                text = chunk,
                language = language,
                speed = 5,
                audioType = "mp3"
            ).let {
                LocalHelper.writeResponseBodyToDisk(
                    body = it,
                    nameWithSuffix = "${UUID.randomUUID()}.mp3",
                )
            }
        }
    }
    // Awaiting in list order keeps the audio order equal to the text order, even when the requests
    // finish in another order. The first failed await throws out of speak.
    val audioFiles = asyncTaskList.map { deferred ->
        deferred.await()
    }
    // One file is returned as it is; several are joined with ffmpeg.
    return contactVoice(audioFiles)
}

    override suspend fun recognize(bean: RCOcrResultBean, isToWord: Boolean, outPath: String): RCOcrResultBean {
        val ocrType = bean.ocrType
        // ErasePage loads the image with the max-compress loader, and every other type uses the
        // loader with the 720 argument.
        var bitmap = if (ocrType == RCOcrType.ErasePage) {
            BitmapUtils.getMaxCompressBitmapFromPath(bean.originalFile)
        } else {
            BitmapUtils.getCompressBitmapFromPath(bean.originalFile, 720)
        }
        // 拍照识物时长边不能超过4096，短边不能小于30
        val w = bitmap.width
        val h = bitmap.height
        // Object recognition needs a long side of at most 4096 and a short side of at least 30. A
        // square image takes the else branch. Example: 5000×3000 throws 20011, and so does
        // 3000×25.
        if (bean.isObjectRecognition) {
            if (w > h) {
                if (w > 4096 || h < 30) {
                    throw OcrException(20011)
                }
            } else {
                if (h > 4096 || w < 30) {
                    throw OcrException(20011)
                }
            }
        } else {
            // Other types need both sides above 30 px, so 30×500 throws 20008.
            if (w <= 30 || h <= 30) {
                throw OcrException(20008)
            }
        }

        // 滤镜
        bitmap = BitmapUtils.applyImageFilter(bean, bitmap)
        // 旋转 裁剪
        bitmap = BitmapUtils.rotateBitmap(bitmap, bean.rotate)
        val cropPoints = BitmapUtils.detectCropPoints(bitmap, bean.isCropAll, bean.points)
        bitmap = BitmapUtils.cropBitmap(bitmap, cropPoints)

        // 判断上传方式
        val b1 = (w > 4096 || h > 4096)
        val b2 = min(w, h)
        val b3 = max(w, h)
        val b4 = b3 * 1.0f / b2 >= 10.0f
        val isLongImage = b1 || b4

        // 橡皮擦
        val savedFile = if (ocrType == RCOcrType.ErasePage) {
            bitmapSaver.saveBitmap(bitmap, quality = 70);
        } else {
            bitmapSaver.saveBitmap(bitmap, quality = 100);
        }
        // 2.5 MiB is 2,621,440 bytes. A saved file of that size or more also goes to longQuickocr.
        val isLongImage2 = savedFile.length() >= 2.5 * 1024 * 1024

        val b5 = isLongImage || isLongImage2
        val langType = bean.langType

        // The previous crop file is deleted before cropFile is pointed at the newly saved file.
        FileUtils.deleteFile(bean.cropFile)

        // 判断类型-拍照识物
        if (bean.isObjectRecognition) {
            var objectFile = savedFile
            val maxSize = 3 * 1024 * 1024
            // Object images above 3 MiB are compressed into a new JPEG. If compression reports
            // failure, the saved file is uploaded as it is.
            if (objectFile.length() > maxSize) {
                // 对图片进行压缩
                val jpgPath = FileUtils.createJpgPath()
                if (ImageResizer.InstanceHolder.INSTANCE.compressToSizeDefault(objectFile.absolutePath, maxSize.toLong(), jpgPath)) {
                    objectFile = File(jpgPath)
                }
            }
            // The scene string is chosen from ocrType, and unlisted types use advanced_general. It
            // is stored on the bean only when the service returns data.
            val story = when (ocrType) {
                RCOcrType.FruitsRecognition -> "ingredient"
                RCOcrType.VegetablesRecognition -> "ingredient"
                RCOcrType.AnimalsRecognition -> "animal"
                RCOcrType.FlowersRecognition -> "plant"
                RCOcrType.PlantRecognition -> "plant"
                else -> {
                    "advanced_general"
                }
            }
            // 以文件流的形式进行上传
            val requestFile = objectFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val objectResult = photoRepairApi.recognize(story, 1, requestFile)
            bean.cropFile = objectFile.absolutePath
            bean.fileType = RCFileType.TXT
            if (objectResult.data.isNotEmpty()) {
                bean.objectRecognitionScene = story
                bean.objectRecognitionResult = objectResult.data
            }
            // Object recognition returns here, with no OCR text, task tag or download set.
            return bean
        }
        bean.cropFile = savedFile.absolutePath

        //调用接口
        val ocrResult = if (b5) {
            longQuickocr(bean)
        } else {
            quickocr(ocrType, langType, savedFile, bean.isVerticalWords)
        }
        val wordpostion = ocrResult.wordpostion
        val imagesize = ocrResult.imagesize
        val downurl = ocrResult.downurl
        var downloadResult: String? = ""
        // The result file is fetched only when a Word file is wanted or the page is erased.
        // Otherwise downloadFile becomes an empty string.
        if (isToWord || ocrType == RCOcrType.ErasePage) {
            downloadResult = handlerDownload(downurl, outPath)
        }

        // An erase with no saved image throws, because the erased image is the only output of this
        // type.
        if (ocrType == RCOcrType.ErasePage) {
            if (TextUtils.isEmpty(downloadResult)) {
                val e = AppException("擦除出了点问题，请再次尝试")
                throw e
            }
        }
        // Erased pages get empty text, even though quickocr may have attached word positions to
        // the answer.
        val txtcontent = if (ocrType != RCOcrType.ErasePage) {
            ocrResult.txtcontent
        } else {
            ""
        }
        val smartText = if (ocrType != RCOcrType.ErasePage) {
            ocrResult.smartText
        } else {
            ""
        }
        // Only DOC, XLS and TXT are set here, based on ocrType alone.
        val fileType = when (ocrType) {
            RCOcrType.Image2Word -> RCFileType.DOC
            RCOcrType.Image2Excel -> RCFileType.XLS
            else -> RCFileType.TXT
        }

        bean.fileType = fileType
        bean.taskTag = ocrResult.tasktag
        bean.downloadUrl = downurl
        bean.cropFile = savedFile.absolutePath
        bean.downloadFile = downloadResult
        bean.txtContentLine = txtcontent.trim()
        bean.txtContentSmart = smartText.trim()
        if (wordpostion != null) {
            bean.wordsPosition = wordpostion
        }

        if (imagesize != null) {
            bean.imageSize = imagesize
        }

        // Demo beans of ImportImageOcr get fixed sample text, chosen by a marker in originalFile:
        // image0, then image1, then image2, checked in that order. A path with none of these gets
        // empty text. Only textContent is set; the line and smart text above stay as recognized.
        if (bean.isDemo) {
            if (ocrType == RCOcrType.ImportImageOcr) {
                when {
                    bean.originalFile.contains("image0") -> {
                        bean.textContent = "99%的用户喜欢\n" +
                                "掌上识别王的5大功能\n" +
                                "99% of users like it palm recognition king\n" +
                                "01 文字识别\n" +
                                "高精度智能识别，快速提取文档内容，一键输出文本~\n" +
                                "02 文件扫描\n" +
                                "选择不同场景扫描文档，实时备份管理文件\n" +
                                "03 证件扫描\n" +
                                "选择不同场景扫描文档，实时备份管理文件\n" +
                                "04 表格识别\n" +
                                "智能识别表格文件，快速提取文字内容\n" +
                                "05 海量工具\n" +
                                "拥有多种办公必备的实用工具"
                    }
                    bean.originalFile.contains("image1") -> {
                        //第二张  摘抄语录
                        bean.textContent = "摘抄语录\n" +
                                "1、君有疾否，相思无医。你眸中有山川河流，胜过我行经路过的一切不朽。《君有疾否》\n" +
                                "2、希望我们都能像对方一样勇敢《撒野》\n" +
                                "3、如果我不曾见过太阳，撕开云雾，你就是光。《七芒星》\n" +
                                "4、潭中落花三四点，岸上弦鸣一两声。弱冠年华最是好，轻蹄快马，看尽天涯花《二哈和他的白猫师尊》\n" +
                                "5、你觉得前三没希望了，所以不用打了，但我觉得从第五追到第四也很重要《AWN绝地求生》\n" +
                                "6、天色渐晚，橘黄色的夕阳坠落到冷杉丛里，雪地在暮色中燃烧《营业悖论》\n" +
                                "7、两千三百一十二天，他们相遇在寒风朔雪中。 以为是初见，其实是重逢《全球高考》\n" +
                                "8、两人并肩一伞下，前路曲折没尽梅树角，四下只闻雪落。天苍白茫，黛山雪磅，仿佛只剩对方。《濯缨》\n" +
                                "9、那人站在红瓦屋顶的边缘低头看过来，眼眸里含着光，像盛了烈阳《全球高考》\n" +
                                "10、他想，他见过一个光明炽热的人，靠着这个，他可以走过所有寒冬《全球高考》"
                    }
                    bean.originalFile.contains("image2") -> {
                        //第三张
                        bean.textContent = "拍图识字\n" +
                                "亮点功能：\n" +
                                "1、拍图识字\n" +
                                "一键智能AI拍照识字，精准快速的识别出拍摄的文字内容，准确率最高达98%\n" +
                                "2、表格识别\n" +
                                "智能识别表格文件，快速提取文件内文字内容\n" +
                                "3、手写识别\n" +
                                "通过内置高精度识别系统，智能识别手写内容，转换为文字内容输出\n" +
                                "4、拍图转word\n" +
                                "通过拍摄的形式，智能的将拍摄文档等内容转化为word输出"
                    }
                    else -> bean.textContent = ""
                }
            }

        }
        return bean
    }

    override suspend fun convertOfdToPdf(filepath: String): RCOcrResultBean {
        val file = File(filepath)
        // Same flow as convertPdf, but the poll has no attempt limit: it ends only on success or
        // on a code other than 20000.
        val files = bitmapSaver.splitFile(file)
        // 上传
        val fileName = file.name
        val rcUploadBean = TransformInterfaceDataProvider.fixUploadBean(FileUtils.createTempFileName(fileName), null, RCOcrType.OFD2PDF)
        // The three values are taken by component order. speedUploadCode is polled and downloaded,
        // and all three go with each chunk.
        val (speedUploadCode, fileMd5, uploadPoint) = request { apiService2.uploadPar(rcUploadBean.toRequestBody()) }
        files.forEachIndexed { index, item ->
            val mediaType = "application/octet-stream".toMediaType()
            val body = item.asRequestBody(mediaType)
            apiCall {
                ocrService.uploadFileChunk(speedUploadCode, uploadPoint, fileMd5, index, files.size, body = body)
            }
        }
        // 2.转换
        var converRet: RCOcrConvert? = null
        var retryCount = 1
        // Poll until the conversion succeeds; any code other than 20000 aborts
        while (true) {
            // Attempts 1 to 4 wait 2 s, attempts 5 to 10 wait 3 s, and later ones wait 5 s.
            val delayMillis = when (retryCount) {
                in 1..4 -> 2000L
                in 5..10 -> 3000L
                else -> 5000L
            }
            try {
                // When this call throws, converRet keeps the previous answer and its checks run
                // again.
                converRet = apiService2.taskState(speedUploadCode, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            if (converRet?.isSuccess() == true) {
                break
            }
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
            apiService2.taskDown(speedUploadCode)
        }

        val pdfFileUrl = download.downurl
        // The PDF is saved under a timestamped name built from OFD2PDF's description.
        val fileNamSave = LocalHelper.makeTimestampName(RCOcrType.OFD2PDF.des)
        // 下载转换后的文档到本地
        val fileSavePath = handlerDownload(pdfFileUrl, fileNamSave)
        // recordId is left empty for the caller to attach the result to a record.
        return RCOcrResultBean(
            ocrType = RCOcrType.OFD2PDF,
            fileType = RCFileType.PDF,
            recordId = "",
            txtContentLine = "",
            taskTag = speedUploadCode,
            originalFile = filepath,
            downloadUrl = pdfFileUrl,
            downloadFile = fileSavePath,
        )
    }

    override suspend fun repairOldPhoto(bean: RCOcrResultBean) {
        val originalBitmap: Bitmap = handleCorpOptions(bean)
        // Both sides must be above 32 px, so a 32×32 image throws 20021. The bitmap is then fitted
        // into 2048×2048 and saved as the crop file.
        if (originalBitmap.width > 32 && originalBitmap.height > 32) {
            val bitmap =
                BitmapUtils.scaleWithMaxWidthAndHeight(originalBitmap, 2048, 2048)
                    ?: throw OcrException(20011)
            bean.cropFile = bitmapSaver.saveBitmap(bitmap).absolutePath
            val fileName = FileUtils.stripDirectory(bean.cropFile)
            val asyncRes = executeRequest {
                oldPhotoRepairResponse(fileName, bean)
            }

            //使用轮询检查异步任务结果
            val taskId = asyncRes.task_id
            val taskRes = pollPhotoRepairTaskState(90, 2500L, taskId)
            if (taskRes != null && taskRes.isSuccess) {
                bean.downloadFile = handlerDownload(taskRes.video_url)
            } else {
                throw OcrException(20012)
            }
        } else {
            throw OcrException(20021)
        }
    }

    override suspend fun zoomPhoto(bean: RCOcrResultBean) {
        val originalBitmap = handleCorpOptions(bean)
        val originalHeight = originalBitmap.height
        // Only checks and saves the image; no request is made here. Sides from 32 to 2048
        // inclusive pass. A side under 32 throws 20011 before the size check, so 31×3000 gets
        // 20011 and 2049×100 gets the AppException.
        if (originalBitmap.width >= 32 && originalHeight >= 32) {
            if (originalBitmap.width > 2048 || originalBitmap.height > 2048) {
                throw AppException("请上传分辨率小于2048*2048的图片")
            }
            bean.cropFile = bitmapSaver.saveBitmap(originalBitmap).absolutePath
        } else {
            throw OcrException(20011)
        }
    }

    /*
     * Local PDF operations run directly; every other type is uploaded in parts,
     * polled until the remote task succeeds, downloaded and post-processed.
     */
    override suspend fun quickTransForm(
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
        // The password is masked in the log: a non-null value shows as *** and a null one as null.
        Log.d(
            "OcrRepositoryImpl",
            "quickTransform() called with: path = $path, pwd = ${pwd?.let { "***" }}, ocrType = $ocrType, uniqueName = $uniqueName, preDocumentTranslateLanguage = $preLang, postDocumentTranslateLanguage = $postLang, pageNumbers = $pageList, pdfOptions = $myInputs, fileversion = $fileVersion, outputfileextension = $outputFileExtension, block = $block"
        )

        // The branches share these outputs. Local branches fill resultList or filePath and
        // outFileName; the remote branch fills tasktag, downUrl, filePath and maybe ocrResultPath.
        // The fallback bean at the end reads whatever was set.
        val resultList = ArrayList<RCOcrResultBean>()
        var downUrl: String? = null
        var tasktag = ""
        var outFileName = ""
        var ocrResultPath = ""
        var filePath = ""

        when (ocrType) {
            RCOcrType.Pdf2Image -> {
                // Pages are rendered locally into a folder named uniqueName in the download
                // directory, and each image becomes one result.
                val imageDir = FileUtils.instance.getDownloadDir().absolutePath + File.separator +uniqueName
                val imgList = ArrayList<String>()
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
                    // The decrypted copy is written to pdfDecryptDir, and outFileName is its file
                    // name.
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
                    // The split output also goes into pdfDecryptDir.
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
                    // A merge reads its inputs from myInputs, so path and pwd are not used in this
                    // branch.
                    filePath = PDFExt.instance.pdfMerge(
                        myInputs,
                        PDFExt.instance.getPdfMergePath(uniqueName)
                    )
                    outFileName = File(filePath).name
                }
            }
            else -> {
                val file = File(path)
                // Video types extract their audio first. -f mp3 forces mp3, -ab 16k sets a 16
                // kbit/s bitrate, -ac 1 keeps one channel and -vn drops the video. A non-zero exit
                // code throws 20014.
                val partFiles = if (ocrType == RCOcrType.VideoVoice2Text || ocrType == RCOcrType.VideoVoiceTranslate) {
                    // 用ffmpeg提取音轨，转成16k单声道mp3
                    val mp3Path = File(FileUtils.instance.getAudioDir(), "${UUID.randomUUID()}.mp3").absolutePath
                    val cmd = arrayOf("ffmpeg", "-i", path, "-f", "mp3", "-ab", "16k", "-ac", "1", "-vn", mp3Path)
                    var convertSuccess = false
                    ioExecute {
                        convertSuccess = RxFFmpegInvoke.getInstance().runCommand(cmd, null) == 0
                    }
                    if (!convertSuccess) {
                        throw OcrException(20014)
                    }
                    val mp3File = File(mp3Path)
                    // 转码后的文件不能超过200MB
                    if (mp3File.length() > 209715200L) {
                        throw OcrException(20015)
                    }
                    bitmapSaver.splitFile(mp3File)
                } else {
                    bitmapSaver.splitFile(file)
                }
                // 上传后执行OCR服务
                val uploadBean = TransformInterfaceDataProvider.fixUploadBean(
                    file.name,
                    pwd,
                    ocrType,
                    preLang,
                    postLang,
                    fileVersion,
                    outputFileExtension
                )
                val uploadPoint = request { apiService2.uploadPar(uploadBean.toRequestBody()) }
                // The progress callback receives 10 after registration, 50 after the chunks, 80
                // after the download URL, 90 once the file is saved and 100 at the end.
                block?.invoke(10)

                tasktag = uploadPoint.tasktag
                // tasktag is read by name for the result bean. The other three values come by
                // component order and serve the chunks, polling and download.
                val (taskId, taskKey, taskIndex) = uploadPoint
                partFiles.forEachIndexed { index, part ->
                    val body = part.asRequestBody("application/octet-stream".toMediaType())
                    safeApiCall {
                        ocrService.uploadFileChunk(taskId, taskIndex, taskKey, index, partFiles.size, body = body)
                    }
                }
                block?.invoke(50)

                //状态接口轮询：前4次每2秒一次，第5到10次每3秒一次，之后每5秒一次
                var count = 1
                var convert: RCOcrConvert? = null
                while (true) {
                    val delayTime = when (count) {
                        in 1..4 -> 2000L
                        in 5..10 -> 3000L
                        else -> 5000L
                    }

                    // A thrown state call is printed and the last answer is checked again. The
                    // loop ends only on success or a code other than 20000.
                    try {
                        convert = apiService2.taskState(taskId, 0)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    val current = convert
                    if (current != null && current.isSuccess()) {
                        break
                    }
                    if (current != null) {
                        val code = current.code
                        if (code != 20000) {
                            throw ApiException(current.requestUrl, code, current.message)
                        }
                    }
                    count++
                    delay(delayTime)
                }

                val download = safeApiCall { apiService2.taskDown(taskId) }
                block?.invoke(80)

                downUrl = download.downurl
                // The result is saved under uniqueName.
                filePath = handlerDownload(downUrl, uniqueName)

                block?.invoke(90)

                // For Pdf2Html the base path is the downloaded file's folder plus its name without
                // the extension, so dir/name.ext gives dir/name. The path returned by mergeHtml
                // becomes ocrResultPath.
                if (ocrType == RCOcrType.Pdf2Html) {
                    val file = File(filePath)
                    val basePathFile = File(
                        file.parent!! + "/" + FileUtils.instance.getFileNameWithoutExtension(
                            filePath
                        )
                    )
                    ioExecute {
                        ocrResultPath = PDFExt.instance.mergeHtml(file.path, basePathFile.path)
                    }

                } else if (ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf || ocrType == RCOcrType.Excel2Pdf) {
                    // Office-to-PDF output is rendered page by page by the first recognize
                    // overload, with pwd in its path slot and uniqueName as the folder name.
                    resultList.addAll(
                        recognize(
                            ocrType,
                            filePath,
                            pwd,
                            uniqueName,
                            null
                        )
                    )
                } else if (ocrType == RCOcrType.CAD2Image || ocrType == RCOcrType.OFD2Image) {
                    ioExecute {
                        // CAD and OFD pages are written as images into ofdDecryptDir.
                        ocrResultPath = PDFExt.instance.getimages(
                            filePath,
                            FileUtils.instance.ofdDecryptDir
                        )
                    }
                }
            }
        }
        // When no branch produced page results, one summary bean is built from constructor
        // arguments in order. The record id is left empty, and the task tag, URL and paths come
        // from the branches above.
        if (resultList.isEmpty()) {
            val bean = RCOcrResultBean(
                ocrType,
                RCLangType.CHN_ENG,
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
            // Languages are copied only when they were given.
            preLang?.let { bean.tranLangType = it }
            postLang?.let { bean.translateLangType = it }
            resultList.add(bean)
        }
        block?.invoke(100)
        return resultList

    }

    /**
     * The conversion screen's form: the file converted (as the list form above) into one new record,
     * named after the task, that holds its results. The caller saves the record.
     */
    override suspend fun quickTransForm(
        ocrType: RCOcrType,
        path: String,
        password: String?,
        preDocumentTranslateLanguage: RCTranLangType?,
        postDocumentTranslateLanguage: RCTranLangType?,
        pageNumbers: List<Int>?,
        pdfOptions: List<PdfOptions>?,
        fileVersion: String?,
        outputFileExtension: String?
    ): RCOcrRecordBean {
        val name = LocalHelper.makeTimestampName(ocrType.des)
        val record = RCOcrRecordBean(recordName = name, ocrType = ocrType)
        val results = quickTransForm(
            path, password, ocrType, name, preDocumentTranslateLanguage, postDocumentTranslateLanguage,
            pageNumbers, pdfOptions, fileVersion, outputFileExtension, null
        )
        // Every result gets the record's id, so the results load with that record.
        results.forEach { it.recordId = record.id }
        record.ocrResult = results
        // Office files turned into PDF are shared and previewed by the record's PDF path.
        if (ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf || ocrType == RCOcrType.Excel2Pdf) {
            // Becomes an empty string when the conversion gave no results.
            record.pdfConfig.pdfPath = results.firstOrNull()?.downloadFile ?: ""
        }
        return record
    }

    /** One page of a batch conversion, recognized; with needDownload its result file is fetched under uniqueName. */
    override suspend fun downloadOcrResult(ocrResult: RCOcrResultBean, needDownload: Boolean, uniqueName: String): RCOcrResultBean =
        recognize(ocrResult, needDownload, uniqueName)

    /**
     * The page results of a converted file (a PDF kept by an older version's record), rendered under name; none for
     * a result of this version that is no PDF (its results are the record's already).
     */
    override suspend fun fetchOcrResults(ocrType: RCOcrType, downloadFile: String, password: String, name: String): List<RCOcrResultBean> =
        if (FileUtils.isPdfFile(downloadFile)) recognize(ocrType, downloadFile, password, name, null) else emptyList()

    override   suspend fun translate(fromLang: String, toLang: String, fromStr: kotlin.String): kotlin.String {
        val SIZE = 2000
        val strings = mutableListOf<kotlin.String>()
        var end = fromStr
        // 按 2000 字符分段翻译
        while (end.length > SIZE) {
            val s = end.substring(0, SIZE)
            strings.add(s)
            end = end.substring(SIZE)
        }
        strings.add(end)
        val sb = StringBuilder()
        strings.forEach {
            var result: RCTranslateBean? = null
            // VIP users with a non-empty token send it, and everyone else sends null.
            if ( SettingsStore.user.isVip() && !TextUtils.isEmpty(SettingsStore.user.usertoken)){ 
                 result  =  apiService2.quickFanyi(fromLang, toLang, it, SettingsStore.user.usertoken)
             }else {
                  result  =  apiService2.quickFanyi(fromLang, toLang, it, null) 
             }
              // The first failed piece throws ApiException, and the text of earlier pieces is
              // dropped.
              if (result.isSuccess) {
                  sb.append(result.txtcontent)
              } else {
                  throw ApiException(result.requestUrl,result.code, result.message)
              }
        }
        return sb.toString()
    }
    
    override suspend fun repairFuzzyFace(bean: RCOcrResultBean) {
         val handleCorpOptions = handleCorpOptions(bean)
        // Sides under 32 px throw. The image is then fitted into 2048×2048 and saved as the crop
        // file.
        if (handleCorpOptions.width < 32 || handleCorpOptions.height < 32) {
            throw OcrException(20011)
        }
        val bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(handleCorpOptions, 2048, 2048)
        if (null == bitmap) {
              throw OcrException(20011)
        }
        val cropFile = bitmapSaver.saveBitmap(bitmap)
        bean.cropFile = cropFile.absolutePath
        // 3 MiB is 3,145,728 bytes. Above that the file is rewritten in place as JPEG at quality
        // 80, and stays as saved if decoding fails.
        if(cropFile.length() > 3145728L){
               // 图片过大时压缩后覆盖原文件
               ioExecute {
                   val source = BitmapFactory.decodeFile(cropFile.absolutePath)
                   if (source != null) {
                       FileOutputStream(cropFile).use { source.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                   }
                   bean.cropFile = cropFile.absolutePath
               }
        }
        // The name sent comes from the crop file, while the body is read from displayImage.
        val  file = FileUtils.stripDirectory(bean.cropFile)
         var old  = File(bean.displayImage)
         val faceRepairRpy =   photoRepairApi.photoClear(file,  old.asRequestBody(null))!!
        val  base64 = faceRepairRpy.image
      // The base64 answer is decoded; a failure throws 20012, and otherwise the repaired image is
      // saved as downloadFile.
      val  map2 = BitmapUtils.getBitmapFromBase64(base64) ?: throw OcrException(20012)
       val imageA = bitmapSaver.saveBitmap(map2)
        bean.downloadFile = imageA.absolutePath
    }

   /**
    * An empty list throws AppException with code -1, and a single file is returned without running
    * ffmpeg. Several files are joined into a random UUID mp3 in the download directory, and any
    * non-zero ffmpeg exit throws.
    */
   suspend  fun contactVoice(voices: List<kotlin.String>): kotlin.String {
        if (voices.isEmpty()) throw AppException("播放失败", -1)
        if (voices.size == 1) return voices[0]
        val targetPath = File(FileUtils.getDownloadDir(), UUID.randomUUID().toString() + ".mp3").absolutePath
       val commands = concatAudio(voices, targetPath)
        // 执行 ffmpeg 合并命令，返回合并后的文件路径
        return ioExecute {
            if (RxFFmpegInvoke.getInstance().runCommand(commands, null) != 0) throw AppException("播放失败", -1)
            targetPath
        }

    }

    /**
     * Writes an ffmpeg concat list with one "file 'path'" line per input, in input order. The
     * arguments use the concat demuxer, -safe 0 to accept absolute paths, and -c copy to join the
     * streams without re-encoding.
     */
    suspend fun concatAudio(inputs: List<String>, outFile: kotlin.String): Array<String> {
        val txtPath = FileUtils.buildDownloadFilePath(".txt", "filelist")
        var index = 0
        val sb = StrBuilder()
        inputs.forEach { path ->
            sb.append("file '${path}'")
            sb.append("\n")
            index++
        }
        // Passing false to writeText, as its third argument, produces the list file.
        FileUtils.writeText(File(txtPath), sb.toString(), false)
        return  arrayOf("ffmpeg", "-f", "concat", "-safe", "0", "-i", txtPath, "-c", "copy", outFile)
    }

    /**
     * Walks depth-first: a file is added, and a directory is expanded recursively. A null from
     * listFiles is skipped. Results are appended to list, which is not cleared first.
     */
    fun collectFiles(dir: File, list: ArrayList<File>) {
        if (dir.isFile) {
            list.add(dir)
        } else {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    collectFiles(file, list)
                }
            }
        }
    }

    private suspend fun handlerDownload(url: String?, fileName: String? = null): String {
        // A null or empty URL returns an empty string without any request.
        if (url.isNullOrEmpty()) return ""
        val split = url.split("?")
        if (split.isEmpty()) return ""
        val body = apiService.downloadFile(url)

        // The full URL is used for the request, while the URL without its query string goes to
        // downloadFile along with fileName, or an empty string when fileName is null.
        val downloadFile = bitmapSaver.downloadFile(body, split[0], fileName ?: "")
        // A file missing after the save throws 20007.
        if (!downloadFile.exists()) {
            throw OcrException ( 20007 )
        }
        return downloadFile.absolutePath
    }


    private suspend fun handlerTask(filePath: String, olsPar: RCUploadparBeanOld): String {
        //解析得到临时文件
        val tempFiles = bitmapSaver.splitFile(File(filePath))
        // The three values are taken by component order. uploadId is polled and downloaded, and
        // all three go with each chunk.
        val (uploadId, fileId, encryptKey) = request { apiService2.uploadPar(olsPar.toRequestBody()) }
        tempFiles.forEachIndexed { index, file ->
            val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            apiCall {
                ocrService.uploadFileChunk(uploadId, encryptKey, fileId, index, tempFiles.size, body = requestBody)
            }
        }
        //循环获取转换结果
        var fileResult: RCOcrConvert? = null
        var i = 1
        // Unbounded poll: attempts 1 to 4 wait 2 s, attempts 5 to 10 wait 3 s, and later ones 5 s.
        // A thrown state call is printed and the previous answer is checked again.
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
                fileResult = apiService2.taskState(uploadId, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // On success the result is downloaded inside the loop, saved with no fixed name, and
            // its path returned.
            if (fileResult?.isSuccess == true) {
                val download = apiCall {
                    apiService2.taskDown(uploadId)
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

    /**
     * 长图ocr
     */
    suspend fun longQuickocr(rCOcrResultBean: RCOcrResultBean): RCOcrBean{
        val ocrType = rCOcrResultBean.ocrType
        // The bean is marked as a long picture before any request, so the flag stays set even if a
        // later step throws.
        rCOcrResultBean.isLongPicture = true
        // The output type is DOCX for Image2Word, XLS for Image2Excel and TXT for everything else.
        val resultType = when (ocrType) {
            RCOcrType.Image2Word -> RCFileType.DOCX
            RCOcrType.Image2Excel -> RCFileType.XLS
            else -> RCFileType.TXT
        }
        val scanFile = File(rCOcrResultBean.cropFile)
        // 拆分图片
        val partList = bitmapSaver.splitFile(scanFile)
        // 上传图片: 获取上传地址
        //ocr的扩展相关:
        val taskParas = RCUploadparBeanOld(
            tasktype = if (ocrType == RCOcrType.HandWriteOcr) "ocrhand" else if (ocrType.ocr.contains("jpg2")) "ocrticket" else "ocr",
            filename = FileUtils.createTempFileName(scanFile.name),
            parainfo = if (ocrType.ocr.contains("jpg2")) ocrType.ocr else null,
            outputfileextension = resultType.suffix
        )
        val (tasktag, uploadtoken, uploadType) = request { apiService2.uploadPar(taskParas.toRequestBody()) }
        //分片上传
        partList.forEachIndexed { index, file ->
            val partFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            // Arguments go to uploadChunk by position: tasktag, then uploadType in the Int slot,
            // then uploadtoken, the index and the part.
            executeRequest {
                uploadChunk(
                    this@OcrRepositoryImpl,
                    partList,
                    tasktag,
                    uploadType,
                    uploadtoken,
                    index,
                    partFile
                )
            }
        }
        //执行格式转换
        var i = 1
        var res: RCOcrConvert? = null
        var timeout = 1000L
        // At most 35 attempts, the first two waiting 1 s and the rest 2 s. isShowTxt = 1 asks for
        // the text in the state answer, and a thrown call is logged while the last answer is kept.
        while (i < 36) {
            if (i >= 3) {
                timeout = 2000L
            }
            try {
                res = apiService2.taskState(
                    taskNumber = tasktag,
                    isShowTxt = 1)
            } catch (e: Throwable) {
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", e)
            }
            if (res?.isSuccess == true) {
                break
            }
            delay(timeout)
            i++
        }
        val last = res
        // A final answer without success throws; having no answer at all does not throw here.
        if (last != null && last.isSuccess != true) {
            throw ApiException(last.requestUrl, last.code, last.message)
        }
        val resBean = RCOcrBean()
        // TXT output takes its text straight from the state answer with no download. Other output
        // types, and TXT when no answer arrived, fetch the download URL.
        if (resultType == RCFileType.TXT && res != null){
            resBean.tasktag = tasktag
            resBean.txtcontent = res.txtcontent ?: ""
            return resBean
        }
        //下载文件
        val download = executeRequest { longQuickocrDownload(tasktag) }
        resBean.tasktag = tasktag
        resBean.downurl = download.downurl
        return resBean
    }


    /**
     * Polls up to maxRetryCount times, sleepTime apart. Code 100602 keeps waiting, any other
     * non-success code throws 20012, and thrown calls are printed and tried again. It returns the
     * last answer, which may be null or unfinished, so callers check isSuccess; with 90 and 2500
     * ms that is up to 225 s.
     */
    private suspend fun pollPhotoRepairTaskState(
        maxRetryCount: Int,
        sleepTime: Long,
        taskId: String
    ): PhotoRepairTaskResponse? {
        var times = 1
        var result: PhotoRepairTaskResponse? = null
        while (times <= maxRetryCount) {
            try {
                result = photoRepairApi.getTaskResult(taskId)
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }
            if (result?.isSuccess == true) {
                break
            }
            if (result != null && result.code != 100602) {
                throw OcrException(code = 20012)
            }
            delay(sleepTime)
            times++
        }
        return result
    }

    /**
     * Success ends the poll, 20000 keeps polling and any other code throws. After maxAttempts it
     * returns the last answer, which may be null or still running, so callers test isSuccess. A
     * delay also follows the final attempt.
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
                result = apiService2.taskState(taskId, type)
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
        return result
    }


    suspend fun quickocr(ocrType: RCOcrType, langType: RCLangType, file: File, isOC:Boolean): RCOcrBean {
        val mediaType = "application/octet-stream".toMediaType()
        val fileRequestBody = file.asRequestBody(mediaType)
        // Image2Word and CameraWords ask for DOCX output, Image2Excel for XLS, and all other types
        // for TXT.
        val outputType =  when (ocrType) {
            RCOcrType.Image2Word -> RCFileType.DOCX
            RCOcrType.Image2Excel -> RCFileType.XLS
            RCOcrType.CameraWords -> RCFileType.DOCX
            else -> { RCFileType.TXT }
        }
        var finalOutputType = outputType.type
        // ErasePage replaces the output type's number with 7.
        if (ocrType == RCOcrType.ErasePage) {
            finalOutputType = 7
        }
        return safeApiCall {
            // The recognition answers at once (api/v4/quickocr) with the text, and with the result
            // file of the output type asked (isoutfile: the type's number, 0 for plain text).
            val resp = quickOcrRequest(
                ocrType, isOC, ocrService, langType, file,
                finalOutputType, fileRequestBody
            )
            // After a successful erase, updateResult runs a second recognition on the same file.
            // That call uses CameraWords, so this branch is not entered again.
            if (ocrType == RCOcrType.ErasePage && resp.isSuccess) {
                // The erased page keeps the word boxes of the text found on it.
                val ebean = updateResult(RCOcrResultBean(recordId = "", originalFile = file.absolutePath, downloadFile = file.absolutePath))
                resp.wordpostion = ebean.wordsPosition
                resp.imagesize = ebean.imageSize
            }
            resp
        }
    }


    /**
     * Builds the edited image from displayImage in order: filter, then rotation, then a crop on
     * corners detected in the rotated bitmap. recognize uses the same order but detectCropPoints.
     */
    suspend fun handleCorpOptions(bean: RCOcrResultBean):Bitmap{
        val bitmap = BitmapFactory.decodeFile(bean.displayImage)
        val originBitmap = BitmapUtils.applyImageFilter(bean,bitmap)
        val rotated = BitmapUtils.rotateBitmap(originBitmap, bean.rotate)
        val finalCroppedBitmap = BitmapUtils.cropBitmap(rotated, BitmapUtils.detectCorners(rotated, bean.isCropAll, bean.points))
        return finalCroppedBitmap
    }
}

/**纠错 */
private suspend fun  OcrRepositoryImpl.errorCorrection(list:ArrayList<String>):RCCorrectionResponse{
    // All pieces are sent together in one RCCorrectionRequestBody.
    return apiService2.quickTextRepair(RCCorrectionRequestBody(list).toRequestBody())
}

/**分片提交的信息 */
private suspend fun OcrRepositoryImpl.longQuickocrChunk(
    files: ArrayList<File>,
    tasktag: String,
    timestamp: Int,
    tasktoken: String,
    index: Int,
    body: RequestBody
): RCApiData {
    // Forwards its arguments by position, with files.size as the part count.
    return ocrService.uploadFileChunk(
        tasktag,
        timestamp,
        tasktoken,
        index,
        files.size,
        body = body
    )
}

//执行FFmpeg命令,返回生成的文件路径
private suspend fun OcrRepositoryImpl.contactVoice(cmd: Array<String?>, output: String): String {
    // The lock on Singleton is held for the execute call. Success is judged afterwards by whether
    // the output file exists, not by a return code.
    synchronized(Singleton) { FFmpegCmd.execute(cmd, null) }
    val file = File(output)
    if (file.exists()) {
        return output
    } else {
        throw AppException("播放失败", -1)
    }
}

/**任务上传,分片提交的信息 */
private suspend fun OcrRepositoryImpl.handlerTaskChunk(
    files: ArrayList<File>,
    taskTag: String,
    timestamp: Int,
    taskToken: String,
    index: Int,
    body: RequestBody
): RCApiData {
    return ocrService.uploadFileChunk(
        taskTag,
        timestamp,
        taskToken,
        index,
        files.size,
        body = body
    )
}

/**
 * Pulls embedded images from every page into a folder named uniqueName in the download directory,
 * then zips them to the same path plus .zip. One bean per image is appended to list, with
 * sortIndex counting from 0.
 */
private suspend fun zipPdfPages(
    uniqueName: String,
    path: String,
    pwd: String?,
list: ArrayList<RCOcrResultBean>,
    ocrType : RCOcrType) {

    val sPdfExtractZip =
        "${FileUtils.instance.getDownloadDir().absolutePath}${File.separator}$uniqueName"

    // 先生成zip文件夹里的图片
    val files = try {
        // The password is passed as bytes through ReaderProperties only when pwd is given.
        PdfDocument(if (pwd == null) PdfReader(path)
        else PdfReader(path, ReaderProperties().setPassword(pwd.toByteArray()))).let { pdfDocument ->

            val imageExtractListener = LocalPicToPDF.ImageExtractListener(sPdfExtractZip)
            val processor = PdfCanvasProcessor(imageExtractListener)

            val count = pdfDocument.numberOfPages
            // iText pages are 1-based, so the loop runs from 1 to the page count inclusive.
            for (i in 1..count)
                processor.processPageContent(pdfDocument.getPage(i))

            pdfDocument.close()
            imageExtractListener.imagePaths
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        // Any failure opening or parsing the PDF yields an empty list, which throws 20023 below.
        listOf<String>()
    }

    if (files.isEmpty()) throw OcrException(20023)

    // 压缩到 uniqueName.zip
    ZipUtils.zipFiles(files, "$sPdfExtractZip.zip")

    // 每个都加到结果集里 只有第一条带上zip路径
    var i = 0
    // Only the first bean's downloadFile holds the zip path, and the rest get an empty string.
    files.forEach { f ->
        list.add(RCOcrResultBean(ocrType,
            RCLangType.CHN_ENG, recordId = "", txtContentLine = "", downloadFile = if (i == 0) "$sPdfExtractZip.zip" else "",
            originalFile = f, cropFile = f, sortIndex = i))
        i++
    }
}

/**模糊人脸修复,压缩图片后设置为裁剪文件*/
private suspend fun OcrRepositoryImpl.fuzzyFaceRepair(f: File, ocrResultBean: RCOcrResultBean) {
    // The image is compressed to at most 3 MiB into a new jpg path, and a failure throws 20011.
    // The source file is deleted only when it lies within the app's files, and then cropFile
    // points at the new file.
    val newFileName = FileUtils.instance.createJpgPath()
    if (!ImageResizer.InstanceHolder.INSTANCE.compressToSizeDefault(
            f.absolutePath,
            3 * 1024 * 1024,
            newFileName
        )
    )
        throw OcrException(20011)
    FileUtils.instance.deleteIfInAppFiles(f.absolutePath)
    ocrResultBean.cropFile = newFileName
}

/**任务下载 */
private suspend fun OcrRepositoryImpl.handlerTaskDownload(taskTag: String): RCOcrFileDownload {
    return apiService2.taskDown(taskTag)
}

private suspend fun renderCoverAndSplitPdf(
    path: String,
    pwd: String?,
    pageNumbers: List<Int>,
    downloadFile: Ref.ObjectRef<String?>,
    cover: Ref.ObjectRef<String>
) {
    // 封面渲染
    val sCover = try {
        // The first page (index 0) is rendered at 180 dpi, and PageTextCollector writes into
        // coverRef, whose value becomes the cover.
        val coverRef = Ref.ObjectRef<String>().apply {
            element = ""
        }
        val page = PageTextCollector(coverRef)
        PdfiumWraper(FontUtils.appContext).apply {
            setDpi(180)
            renderPage(
                ParcelFileDescriptor.open(
                    File(path),
                    ParcelFileDescriptor.MODE_READ_ONLY
                ), pwd, 0, page
            )
        }
        coverRef.element
    } catch (e: PdfPasswordException) {
        e.printStackTrace()
        null
    } catch (e: Exception) {
        null
    }
    // cover changes only when rendering did not throw, even if the collected value is empty; a
    // password error or any other failure leaves it as it was.
    if (sCover != null) cover.element = sCover

    val sNewPdf =
        LocalHelper.makeTimestampName(RCOcrType.PdfSplit.des).let { name ->
            "${FileUtils.instance.getPdfDir().absolutePath}${File.separator}$name.pdf"
        }

    try {

        PdfDocument(
            if (pwd == null) PdfReader(path)
            else PdfReader(path, ReaderProperties().setPassword(pwd.toByteArray()))
        ).let { pdfDocument ->
            // 把连续页码压缩成范围 比如 3 5 9 10 18 19 变成 3 5 9-10 18-19
            val ranges = mutableListOf<PageRange>()
            var count = 0
            var start = 0
            var prev = -1
            // Consecutive page numbers become ranges. Trace of 3 5 9 10 18 19: 3 starts a run, 5
            // breaks it and adds "3", 9 adds "5", 10 extends the run to count 2, 18 adds "9-10",
            // 19 extends again, and the final add gives "18-19". Only prev + 1 extends a run, so
            // the numbers must be ascending to merge.
            pageNumbers.forEach { pNum ->
                if (pNum == prev + 1) {
                    count++
                } else {
                    // start is 0 only before the first page, so nothing is added on the first
                    // break.
                    if (start != 0 && count != 0) {
                        ranges.add(PageRange(if (count == 1) start.toString() else "$start-${start + count - 1}"))
                    }
                    start = pNum
                    count = 1
                }
                prev = pNum
            }
            // 加入最后一段范围
            ranges.add(PageRange(if (count == 1) start.toString() else "$start-${start + count - 1}"))

            val listTempFile = arrayListOf<String>()
            // Each range is extracted into a temporary PDF in the splitPdf cache directory. The
            // returned documents are closed so their files are complete before they are read back.
            PdfExporter(
                pdfDocument,
                FileUtils.instance.getSubCacheDir("splitPdf"),
                listTempFile
            ).extractPageRanges(ranges).forEach { it.close() }

            // The temporary files are copied in order into the new PDF, turning on tagging and
            // outlines when a source has them, and are deleted after copying.
            PdfDocument(PdfWriter(sNewPdf)).let { outPdf ->

                listTempFile.forEach { fileName ->

                    PdfReader(fileName).let { `in` ->
                        PdfDocument(`in`).let { inPdf ->
                            val numOfPages = inPdf.numberOfPages
                            ArrayList<Int>(numOfPages - 1).apply {
                                for (i in 1..numOfPages) add(i)
                            }.let { pages ->
                                if (inPdf.isTagged) outPdf.setTagged()
                                if (inPdf.hasOutlines()) outPdf.initializeOutlines()

                                inPdf.copyPagesTo(pages, outPdf)
                            }
                            inPdf.close()
                        }

                    }
                }

                listTempFile.forEach { path ->
                    FileUtils.instance.deleteFile(path)
                }

                outPdf.close()
            }
            pdfDocument.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure deletes the partial output, so the check below throws 20024.
        FileUtils.instance.deleteFile(sNewPdf)
    }

    // A missing or empty output throws; otherwise downloadFile receives the new PDF's path.
    FileUtils.instance.run { if (!isNonEmptyFile(sNewPdf)) throw OcrException(20024) }
    downloadFile.element = sNewPdf
}

/**计算文件的md5 */
private suspend fun OcrRepositoryImpl.enlargedPhotoMd5(f: File): String {
    // Files above 20 MiB use hashSampled and smaller ones hashMapped. A null hash or an
    // IOException gives an empty string.
    return try {
        if (f.length() > 1024 * 1024 * 20)//文件大于20M
            FileHasher.hashSampled(f) ?: ""
        else
            FileHasher.hashMapped(f) ?: ""
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    }
}

private suspend fun runFfmpegCommand(command: Array<String>, success: Ref.BooleanRef) {
    val resultOk = 0

    // success is set only in onFfmpegHandlerEnd, and is true only when ret is 0. The progress and
    // begin callbacks are ignored.
    FFmpegCmd.execute(command, object : FFmpegCmd.OnCmdListener {
        override fun onProgress(progress: Int, progressTime: Int) {}

        override fun onFfmpegHandlerBegin() {}

        override fun onFfmpegHandlerEnd(ret: Int, keyWord: String?) {
            success.element = ret == resultOk
        }
    })
}

/**
 * Forwards its arguments by position, with files.size as the part count.
 */
private suspend fun uploadChunk(repo : OcrRepositoryImpl ,files: List<File>, taskTag: String, timestamp: Int, taskToken: String, index: Int, body: RequestBody): RCApiData = 
    repo.ocrService.uploadFileChunk(taskTag, timestamp, taskToken, index, files.size, body = body)

/**
 * Returns the taskDown answer unchanged.
 */
private suspend fun downloadOcrFile(repo : OcrRepositoryImpl,taskTag: String): RCOcrFileDownload? = repo.apiService2.taskDown(taskTag)

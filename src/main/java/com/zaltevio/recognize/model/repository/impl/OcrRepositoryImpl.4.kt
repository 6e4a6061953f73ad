package com.zaltevio.recognize.model.repository.impl

import android.text.TextUtils
import android.util.Log
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.common3.TextSplitter
import app.ext.asRequestBody
import app.ext.toRequestBody
import app.settings.OcrRecordRepository
import app.settings.ScanProcessor
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.model.repository.BaseRepository
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.MultipartBody
import okhttp3.RequestBody
import repository.OcrResultApi
import java.io.File
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.HashMap
import java.util.UUID

class OcrRepositoryImpl(
    @JvmField val ocrService: OcrApi,
    @JvmField val apiService2: QuickToolApi,
    @JvmField val bitmapSaver: ScanProcessor,
    @JvmField val fileService: OcrRecordRepository,
    @JvmField val photoRepairApi: ObjectRecognitionApi
) : BaseRepository(), OcrResultApi {

override suspend fun enlargedPhoto(index: Int, bean: RCOcrResultBean) {
    val file = File(bean.displayImage)
    val files = bitmapSaver.splitToChunks(file)
    val fileExtension: String = FileUtils.instance.getFileExtension(file.absolutePath)
    // The MD5 is taken over the whole original file, read in 8 KiB blocks, and sent unchanged with
    // every chunk so the chunks can be grouped together. It is formatted as 32 lower-case hex
    // characters.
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
    for ((i, file1) in files.withIndex()) {
        val chunks: Int = files.size
        val map = HashMap<String, RequestBody>()
        map.put("filemd5", md5.toRequestBody())
        // Every chunk, including a shorter last one, declares 1024 * 1024 = 1048576 bytes.
        map.put("chunksize", (1024 * 1024).toString().toRequestBody())
        map.put("chunkcount", chunks.toString().toRequestBody())
        map.put("chunkindex", i.toString().toRequestBody())
        map.put("chunkext", fileExtension.toRequestBody())

        var encode = file1.name
        try {
            // If encoding fails, the raw file name is used.
            encode = URLEncoder.encode(file1.name, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val part = MultipartBody.Part.createFormData(
            "file", encode, file1.asRequestBody()
        )
        val result = photoRepairApi.uploadPhotoChunk(map, part)
        // Only a successful response with done == 1 carries the final URL. If several chunks
        // report done, the last one wins, and if none does, fUrl stays empty and the upload fails
        // below.
        if (result.isSuccess && result.done == 1) {
            fUrl = result.url
        }
        Log.d("OcrRepositoryImpl", "enlargedPhoto() called with: index = $i, file = $result")
    }
    if (TextUtils.isEmpty(fUrl)) {
        throw OcrException(20012)
    }

    val task = photoRepairApi.oldPhotoRepairAsync(index, fUrl)
    val photoRepairTaskResponse = pollPhotoRepairTaskState(90, 2500L, task.task_id)
    // A null or unsuccessful poll result aborts before any download.
    if (photoRepairTaskResponse == null || !photoRepairTaskResponse.isSuccess) {
        throw OcrException(20012)
    }
    val videoUrl = photoRepairTaskResponse.video_url
    bean.downloadFile = downloadVideo(videoUrl)
}

override suspend fun ttsText(content: String, language: String, event: CoroutineScope): String {
    val chunks = mutableListOf<String>()
    TextSplitter.splitChunks(content, chunks)
    // All requests are started before any is awaited, so they run concurrently in the caller's
    // scope.
    val asyncTaskList = chunks.map { chunk ->
        event.async {
            apiService2.textToSpeech(
                text = chunk,
                voiceCode = language,
                rate = 5,
                contentType = "mp3"
            ).let {
                LocalHelper.writeResponseBodyToDisk(
                    body = it,
                    fileName = "${UUID.randomUUID()}.mp3",
                )
            }
        }
    }
    // Awaiting in list order keeps the audio files in text order. A failed request rethrows here.
    val audioFiles = asyncTaskList.map { deferred ->
        deferred.await()
    }
    return contactVoice(audioFiles)
}

}

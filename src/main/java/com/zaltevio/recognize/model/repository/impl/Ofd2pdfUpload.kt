package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCApiData
import java.io.File
import okhttp3.RequestBody

/**
 * files.size is sent as the total chunk count; the files themselves are not read here.
 */
internal suspend fun OcrRepositoryImpl.ofd2pdfUpload(files: List<File>,taskTag: String,timestamp: Int,taskToken: String,index: Int,body: RequestBody): RCApiData {
    // the parameter after the chunk count keeps its default value
    return ocrService.uploadFileChunk(taskTag,timestamp,taskToken,index,files.size,body = body)
}

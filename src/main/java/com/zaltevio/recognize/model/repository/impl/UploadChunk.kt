package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCApiData
import java.io.File
import okhttp3.RequestBody

/**
 * files.size is sent as the total chunk count; index is this chunk's position.
 */
private suspend fun uploadChunk(repo : OcrRepositoryImpl ,files: List<File>, taskTag: String, timestamp: Int, taskToken: String, index: Int, body: RequestBody): RCApiData = 
    repo.ocrService.uploadFileChunk(taskTag, timestamp, taskToken, index, files.size, body = body)

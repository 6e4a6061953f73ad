package com.zaltevio.recognize.model.repository.impl

import okhttp3.RequestBody
import java.io.File

/**
 * Uploads the file at [index] of [files] for the task; the service's
 * remaining optional argument keeps its default.
 */
suspend fun OcrRepositoryImpl.uploadPdfChunk(
    files: ArrayList<File>,
    tasktag: String,
    timestamp: Int,
    tasktoken: String,
    index: Int,
    body: RequestBody
) = ocrService
    .uploadFileChunk(tasktag, timestamp, tasktoken, index, files.size, body = body)

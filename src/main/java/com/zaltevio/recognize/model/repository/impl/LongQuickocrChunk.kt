package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCApiData

import java.io.File
import java.util.ArrayList

import okhttp3.RequestBody

/**分片提交的信息 */
private suspend fun OcrRepositoryImpl.longQuickocrChunk(
    files: ArrayList<File>,
    tasktag: String,
    timestamp: Int,
    tasktoken: String,
    index: Int,
    body: RequestBody
): RCApiData {
    // files.size is reported as the total chunk count; index marks which chunk body carries.
    return ocrService.uploadFileChunk(
        tasktag,
        timestamp,
        tasktoken,
        index,
        files.size,
        body = body
    )
}

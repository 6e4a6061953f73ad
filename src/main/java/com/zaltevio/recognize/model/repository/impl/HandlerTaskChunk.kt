package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCApiData

import java.io.File
import java.util.ArrayList

import okhttp3.RequestBody

/**任务上传,分片提交的信息 */
private suspend fun OcrRepositoryImpl.handlerTaskChunk(
    files: ArrayList<File>,
    taskTag: String,
    timestamp: Int,
    taskToken: String,
    index: Int,
    body: RequestBody
): RCApiData {
    // files.size is sent as the total chunk count, so files must hold every chunk, not only this
    // one.
    return ocrService.uploadFileChunk(
        taskTag,
        timestamp,
        taskToken,
        index,
        files.size,
        body = body
    )
}

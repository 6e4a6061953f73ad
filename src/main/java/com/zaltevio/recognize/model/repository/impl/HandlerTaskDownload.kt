package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCOcrFileDownload

/**任务下载 */
private suspend fun OcrRepositoryImpl.handlerTaskDownload(taskTag: String): RCOcrFileDownload {
    // Goes through apiService2, not ocrService, keyed only by the task tag.
    return apiService2.downloadFile(taskTag)
}

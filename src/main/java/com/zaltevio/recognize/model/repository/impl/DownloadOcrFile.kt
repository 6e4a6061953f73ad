package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCOcrFileDownload

/**
 * A null response is passed through to the caller unchanged.
 */
private suspend fun downloadOcrFile(repo : OcrRepositoryImpl,taskTag: String): RCOcrFileDownload? = repo.apiService2.downloadFile(taskTag)

package com.zaltevio.recognize.model.repository.impl

/**
 * Only taskTag goes to apiService2.taskDown; no checks happen here.
 */
internal suspend fun OcrRepositoryImpl.ofd2pdfDownload(taskTag: String) = apiService2.taskDown(taskTag)

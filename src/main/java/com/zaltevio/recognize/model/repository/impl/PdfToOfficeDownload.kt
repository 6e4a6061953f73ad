package com.zaltevio.recognize.model.repository.impl

/**
 * Requests the download of the result for [tasktag]; the other
 * arguments keep their defaults.
 */
suspend fun OcrRepositoryImpl.downloadOfficeResult(
    tasktag: String
) = apiService2.taskDown(
    tasktag
)

package com.zaltevio.recognize.model.repository.impl

/**
 * Passes tasktag straight to apiService2.taskDown; nothing here rejects an empty tag.
 */
internal suspend fun OcrRepositoryImpl.longQuickocrDownload(tasktag: String) =
    apiService2.taskDown(tasktag)
